package necro.crd.broadcasts.common.util;

import net.minecraft.class_243;

/**
 * Accessors for a stored position, prefixed crdb_ to avoid name clashes on the target class.
 */
public interface IRemoter {

    class_243 crdb_getOriginalPos();

    void crdb_setOriginalPos(class_243 pos);

    void crdb_clearOriginalPos();
}
