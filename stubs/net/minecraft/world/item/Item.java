// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
    private static final Map<String, Item> ITEMS = new HashMap<>();
    /**
     * Minecraft reads item tags from registry holders, not from a set held on the item.
     */
    public final Set<TagKey<Item>> tags = new HashSet<>();

    public static Item byName(String name) { return ITEMS.computeIfAbsent(name, n -> new Item()); }
}
