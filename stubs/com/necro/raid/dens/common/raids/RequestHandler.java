// Stand-in for the raid-den mod's request handler.
package com.necro.raid.dens.common.raids;

import com.necro.raid.dens.common.blocks.entity.RaidCrystalBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class RequestHandler {
    private final RaidCrystalBlockEntity blockEntity;
    private final Map<String, ServerPlayer> players = new HashMap<>();

    public RequestHandler(RaidCrystalBlockEntity blockEntity) { this.blockEntity = blockEntity; }
    public RaidCrystalBlockEntity getBlockEntity() { return blockEntity; }
    public void addPlayer(ServerPlayer player) { players.put(player.getName().getString(), player); }
    public ServerPlayer getPlayer(String name) { return players.get(name); }
}
