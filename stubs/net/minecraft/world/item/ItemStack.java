// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

public class ItemStack {
    public final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item item) { return count > 0 && this.item == item; }
    public boolean is(TagKey<Item> tag) { return count > 0 && item.tags.contains(tag); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    /**
     * Ignores the player, unlike Minecraft, which doesn't shrink the stack for players with
     * infinite materials.
     */
    public void consume(int amount, Player player) { count -= amount; }
    public void grow(int amount) { count += amount; }
}
