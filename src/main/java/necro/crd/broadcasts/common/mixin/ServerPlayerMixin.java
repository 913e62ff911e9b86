/*
 * Adds a nullable return position to every ServerPlayer through IRemoter and carries it in the
 * player's save data, so it survives a save and reload. It is written as three doubles only while
 * set, and restored only when the x key is present.
 */
package necro.crd.broadcasts.common.mixin;

import necro.crd.broadcasts.common.util.IRemoter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin implements IRemoter {
    /**
     * Null means no pending return; RaidUtilsMixin sets it on raid entry and clears it once used.
     */
    @Unique
    private Vec3 crdb_originalPos;

    @Override
    public Vec3 crdb_getOriginalPos() { return crdb_originalPos; }
    @Override
    public void crdb_setOriginalPos(Vec3 originalPos) { crdb_originalPos = originalPos; }
    @Override
    public void crdb_clearOriginalPos() { crdb_originalPos = null; }

    /**
     * Runs after the normal save data is written, so the three keys go into the same tag.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    public void addAdditionalSaveDataInject(CompoundTag compoundTag, CallbackInfo ci) {
        // A cleared position writes no keys, so after loading the field stays null.
        if (crdb_originalPos == null) return;
        compoundTag.putDouble("crdb_pos_x", crdb_originalPos.x());
        compoundTag.putDouble("crdb_pos_y", crdb_originalPos.y());
        compoundTag.putDouble("crdb_pos_z", crdb_originalPos.z());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    public void readAdditionalSaveDataInject(CompoundTag compoundTag, CallbackInfo ci) {
        // Only the x key is checked, since all three are always written together.
        if (compoundTag.contains("crdb_pos_x")) {
            double x = compoundTag.getDouble("crdb_pos_x");
            double y = compoundTag.getDouble("crdb_pos_y");
            double z = compoundTag.getDouble("crdb_pos_z");
            crdb_originalPos = new Vec3(x, y, z);
        }
    }
}
