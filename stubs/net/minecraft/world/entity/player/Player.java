// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Player {
    public ItemStack mainHand = new ItemStack(null, 0);
    protected final String name;
    private final UUID uuid;
    private ServerLevel level;
    private Vec3 position;

    public Player(ServerLevel level, String name, UUID uuid, Vec3 position) {
        this.level = level;
        this.name = name;
        this.uuid = uuid;
        this.position = position;
    }

    public UUID getUUID() { return uuid; }
    public ServerLevel level() { return level; }
    public Vec3 position() { return position; }
    public ItemStack getMainHandItem() { return mainHand; }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yaw, float pitch) {
        this.level = level;
        position = new Vec3(relative.contains(RelativeMovement.X) ? position.x() + x : x,
                relative.contains(RelativeMovement.Y) ? position.y() + y : y,
                relative.contains(RelativeMovement.Z) ? position.z() + z : z);
        return true;
    }
}
