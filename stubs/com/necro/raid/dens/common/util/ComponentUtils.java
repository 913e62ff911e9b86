// Stand-in for the raid-den mod's message helper.
package com.necro.raid.dens.common.util;

import net.minecraft.network.chat.Component;

public class ComponentUtils {
    public static Component getSystemMessage(String key) { return getSystemMessage(Component.translatable(key)); }
    public static Component getSystemMessage(Component message) { return Component.empty().append(message); }
}
