/*
 * Accessors to store, read and clear a remembered original position.
 */
package necro.crd.broadcasts.common.util;

import net.minecraft.world.phys.Vec3;

public interface IRemoter {

    Vec3 crdb_getOriginalPos();

    void crdb_setOriginalPos(Vec3 pos);

    void crdb_clearOriginalPos();
}
