// Stand-in for Cobblemon's species, named as the console gives it.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Species {
    private final String name;

    public Species(String name) { this.name = name; }
    public MutableComponent getTranslatedName() { return Component.literal(name); }
}
