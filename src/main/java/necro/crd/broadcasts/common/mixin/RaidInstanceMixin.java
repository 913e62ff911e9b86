/*
 * Hooks the start of RaidInstance.closeRaid, so each time a raid closes, its host's UUID is
 * removed from the shared BROADCASTED map in RaidBroadcasts.
 */
package necro.crd.broadcasts.common.mixin;

import com.necro.raid.dens.common.raids.RaidInstance;

import java.util.UUID;

import necro.crd.broadcasts.common.util.RaidBroadcasts;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RaidInstance.class)
public class RaidInstanceMixin {
    /**
     * Shadows the raid's final host UUID field, which is the key this mixin removes from
     * BROADCASTED.
     */
    @Shadow(remap = false) @Final private UUID host;

    @Inject(method = "closeRaid(Lnet/minecraft/server/MinecraftServer;Z)V", at = @At("HEAD"), remap = false)
    private void closeRaidInject(CallbackInfo ci) {
        RaidBroadcasts.BROADCASTED.remove(host);
    }
}
