// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Registries {
    public static final ResourceKey<Item> ITEM = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "item"));
}
