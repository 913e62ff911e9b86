// Stand-in for the raid-den mod's unique key.
package com.necro.raid.dens.common.data.raid;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record UniqueKey(Item item) {
    public boolean isEmpty() { return item == null; }
    public boolean matches(ItemStack stack) { return stack.is(item); }
}
