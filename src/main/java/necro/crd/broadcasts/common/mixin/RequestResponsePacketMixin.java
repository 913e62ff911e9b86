/*
 * After the server handles a request-response packet, looks up the host's request handler,
 * resolves the player named in the packet, and removes that player's UUID from
 * RaidBroadcasts.REMOTERS.
 */
package necro.crd.broadcasts.common.mixin;

import com.necro.raid.dens.common.network.packets.RequestResponsePacket;
import com.necro.raid.dens.common.raids.RequestHandler;
import com.necro.raid.dens.common.raids.helpers.RaidHelper;

import necro.crd.broadcasts.common.util.RaidBroadcasts;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RequestResponsePacket.class)
public class RequestResponsePacketMixin {

    @Final
    @Shadow(remap = false) private String player;

    /**
     * Injected at RETURN, so the removal happens only after handleServer's own handling has
     * finished.
     */
    @Inject(method = "handleServer", remap = false, at = @At("RETURN"))
    private void handleServerInject(ServerPlayer host, CallbackInfo ci) {
        RequestHandler req = RaidHelper.getRequest(host);
        // Without a request handler for this host there is nothing to resolve, so nothing is
        // removed.
        if (req == null) return;
        Player target = req.getPlayer(this.player);
        // The name may not match any player known to the handler; then REMOTERS is left unchanged.
        if (target == null) return;
        RaidBroadcasts.REMOTERS.remove(target.getUUID());
    }
}
