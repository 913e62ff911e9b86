package necro.crd.broadcasts.common.mixin;

import necro.crd.broadcasts.common.util.IRemoter;

import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin implements IRemoter {
    @Unique
    private class_243 crdb_originalPos;

    @Override
    public class_243 crdb_getOriginalPos() { return crdb_originalPos; }
    @Override
    public void crdb_setOriginalPos(class_243 originalPos) { crdb_originalPos = originalPos; }
    @Override
    public void crdb_clearOriginalPos() { crdb_originalPos = null; }

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    public void addAdditionalSaveDataInject(class_2487 compoundTag, CallbackInfo ci) {
        // Nothing is written while no position is held, so the read side sees no keys and leaves
        // the field null.
        if (crdb_originalPos == null) return;
        compoundTag.method_10549("crdb_pos_x", crdb_originalPos.method_10216());
        compoundTag.method_10549("crdb_pos_y", crdb_originalPos.method_10214());
        compoundTag.method_10549("crdb_pos_z", crdb_originalPos.method_10215());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    public void readAdditionalSaveDataInject(class_2487 compoundTag, CallbackInfo ci) {
        // Only the x key is checked; all three are always written together, so its presence stands
        // for the whole position.
        if (compoundTag.method_10545("crdb_pos_x")) {
            double x = compoundTag.method_10574("crdb_pos_x");
            double y = compoundTag.method_10574("crdb_pos_y");
            double z = compoundTag.method_10574("crdb_pos_z");
            // Restoring this lets a player who logs out inside a raid still be sent back to their
            // remembered spot after reloading.
            crdb_originalPos = new class_243(x, y, z);
        }
    }
}
