// Stand-in for the raid-den mod's raid helper.
package com.necro.raid.dens.common.raids.helpers;

import com.necro.raid.dens.common.raids.RequestHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class RaidHelper {
    public static final Map<UUID, RequestHandler> REQUESTS = new HashMap<>();
    public static final Map<UUID, Set<UUID>> CLEARED = new HashMap<>();

    public static RequestHandler getRequest(ServerPlayer host) { return REQUESTS.get(host.getUUID()); }
    public static void addRequest(ServerPlayer host, ServerPlayer player) { getRequest(host).addPlayer(player); }

    public static boolean hasClearedRaid(UUID raid, ServerPlayer player) {
        return CLEARED.getOrDefault(raid, Set.of()).contains(player.getUUID());
    }
}
