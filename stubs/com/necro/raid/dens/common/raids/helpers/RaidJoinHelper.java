// Stand-in for the raid-den mod's join helper.
package com.necro.raid.dens.common.raids.helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class RaidJoinHelper {
    public static final Map<UUID, ItemStack> QUEUE = new HashMap<>();

    public static boolean isParticipating(ServerPlayer player, boolean message) {
        return RaidHelper.REQUESTS.values().stream().anyMatch(h -> h.getBlockEntity().isPlayerParticipating(player));
    }

    public static boolean isParticipatingOrInQueue(ServerPlayer player, boolean message) {
        return QUEUE.containsKey(player.getUUID()) || isParticipating(player, message);
    }

    public static void addToQueue(ServerPlayer player, ItemStack key) { QUEUE.put(player.getUUID(), key); }
}
