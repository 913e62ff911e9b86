// Stand-in for Minecraft's NBT compound, holding the doubles that are put in it.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Double> values = new HashMap<>();

    public void putDouble(String key, double value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }
    public double getDouble(String key) { return values.getOrDefault(key, 0.0); }
}
