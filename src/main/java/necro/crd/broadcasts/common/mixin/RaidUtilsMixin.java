/*
 * Hooks the start of two static RaidUtils teleport methods so a player listed in
 * RaidBroadcasts.REMOTERS is sent back to a remembered position. Entering a raid copies that
 * player's stored Vec3 onto the player through IRemoter. The next safe teleport for that player
 * uses the stored position, clears it and skips the original method. Players with no stored
 * position follow the normal path.
 */
package necro.crd.broadcasts.common.mixin;

import com.necro.raid.dens.common.util.RaidUtils;

import java.util.HashSet;

import necro.crd.broadcasts.common.util.IRemoter;
import necro.crd.broadcasts.common.util.RaidBroadcasts;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RaidUtils.class)
public class RaidUtilsMixin {
    // Remember where a remote joiner came from before they are sent into the raid
    @Inject(method = "teleportPlayerToRaid", at = @At("HEAD"), remap = false)
    private static void teleportPlayerToRaidInject(ServerPlayer player, ServerLevel level, Vec3 playerPos, CallbackInfo ci) {
        // A null result means this UUID has no entry, so the raid teleport runs unchanged.
        Vec3 pos = RaidBroadcasts.REMOTERS.get(player.getUUID());
        if (pos == null) return;
        ((IRemoter) player).crdb_setOriginalPos(pos);
    }

    // Send a remote joiner back to their remembered position instead of the default target
    @Inject(method = "teleportPlayerSafe", at = @At("HEAD"), cancellable = true, remap = false)
    private static void teleportPlayerSafeInject(Player player, ServerLevel level, BlockPos targetPos, float yaw, float pitch, CallbackInfo ci) {
        Vec3 pos = ((IRemoter) player).crdb_getOriginalPos();
        if (pos == null) return;
        ((IRemoter) player).crdb_clearOriginalPos();
        // An empty relative-movement set makes the coordinates absolute.
        player.teleportTo(level, pos.x(), pos.y(), pos.z(), new HashSet<>(), yaw, pitch);
        // Cancelling skips the original body, so targetPos is never used.
        ci.cancel();
    }
}
