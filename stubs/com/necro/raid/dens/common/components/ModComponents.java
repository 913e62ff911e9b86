// Stand-in for the raid-den mod's item data components.
package com.necro.raid.dens.common.components;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;

public class ModComponents {
    public static final Holder<DataComponentType<Boolean>> REMOTE_KEY = new Holder<>(new DataComponentType<>(), null);
}
