// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name, UUID uuid, Vec3 position) {
        super(level, name, uuid, position);
    }

    public Component getName() { return Component.literal(name); }
    public MinecraftServer getServer() { return level().getServer(); }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position().x()), (int) Math.floor(position().y()), (int) Math.floor(position().z()));
    }

    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }

    public void displayClientMessage(Component message, boolean actionBar) {
        getServer().out.println("[" + name + "] " + (actionBar ? "(action bar) " : "") + message);
    }

    // The player's own data is kept by the console; mods add theirs to the tag
    public void addAdditionalSaveData(CompoundTag tag) {
    }

    public void readAdditionalSaveData(CompoundTag tag) {
    }
}
