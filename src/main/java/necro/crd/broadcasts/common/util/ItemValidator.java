/*
 * A stack counts as a remote key if its item has the REMOTE_KEY tag, or if its REMOTE_KEY data
 * component is true (a missing component counts as false).
 */
package necro.crd.broadcasts.common.util;

import com.necro.raid.dens.common.components.ModComponents;

import necro.crd.broadcasts.common.item.RemoteKeyTag;

import net.minecraft.world.item.ItemStack;

public class ItemValidator {
    public static boolean isRemoteKey(ItemStack itemStack) {
        return itemStack.is(RemoteKeyTag.REMOTE_KEY) ||
                itemStack.getOrDefault(ModComponents.REMOTE_KEY.value(), false);
    }
}
