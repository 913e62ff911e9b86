// Stand-in for the raid-den mod's network messages.
package com.necro.raid.dens.common.network;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class RaidDenNetworkMessages {
    public static final BiConsumer<ServerPlayer, String> REQUEST_PACKET = (host, player) ->
            host.sendSystemMessage(Component.literal(player + " asks to join your raid"));
}
