/*
 * Hooks the start of a raid crystal's closeRaid so the host's UUID, read from the shadowed
 * raidHost field, is dropped from RaidBroadcasts.BROADCASTED before the raid closes.
 */
package necro.crd.broadcasts.common.mixin;

import com.necro.raid.dens.common.blocks.entity.RaidCrystalBlockEntity;

import java.util.UUID;

import necro.crd.broadcasts.common.util.RaidBroadcasts;

import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RaidCrystalBlockEntity.class)
public class RaidCrystalEntityMixin {

    @Shadow(remap = false) private UUID raidHost;

    @Inject(method = "closeRaid", remap = false, at = @At("HEAD"))
    private void closeRaidInject(BlockPos pos, CallbackInfo ci) {
        // Running at HEAD means the field is read before any of closeRaid's own body runs.
        RaidBroadcasts.BROADCASTED.remove(this.raidHost);
    }
}
