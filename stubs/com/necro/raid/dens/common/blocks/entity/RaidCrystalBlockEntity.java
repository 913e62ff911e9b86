// Stand-in for the raid-den mod's raid crystal.
package com.necro.raid.dens.common.blocks.entity;

import com.necro.raid.dens.common.data.dimension.RaidRegion;
import com.necro.raid.dens.common.data.raid.RaidBoss;
import com.necro.raid.dens.common.raids.RaidInstance;
import com.necro.raid.dens.common.raids.RequestHandler;
import com.necro.raid.dens.common.raids.helpers.RaidHelper;
import com.necro.raid.dens.common.raids.helpers.RaidRegionHelper;
import com.necro.raid.dens.common.util.RaidUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class RaidCrystalBlockEntity {
    private static final int MAX_PLAYERS = 4;
    public RaidInstance raid;
    private final ServerLevel level;
    private final BlockPos pos;
    private final RaidBoss raidBoss;
    private final boolean open;
    private final UUID uuid = UUID.randomUUID();
    private final Set<UUID> participants = new HashSet<>();
    private UUID raidHost;

    public RaidCrystalBlockEntity(ServerLevel level, BlockPos pos, RaidBoss raidBoss, boolean open) {
        this.level = level;
        this.pos = pos;
        this.raidBoss = raidBoss;
        this.open = open;
    }

    public ServerLevel getLevel() { return level; }
    public BlockPos getBlockPos() { return pos; }
    public RaidBoss getRaidBoss() { return raidBoss; }
    public UUID getUuid() { return uuid; }
    public boolean isOpen() { return open; }
    public boolean isFull() { return participants.size() >= MAX_PLAYERS; }
    public boolean isPlayerParticipating(Player player) { return participants.contains(player.getUUID()); }
    public void addParticipant(Player player) { participants.add(player.getUUID()); }

    // Sends the boss's look to the game client, which does not run here
    public void syncAspects(ServerPlayer player) {
    }

    // The host starts the raid and is taken into its region of the raid dimension
    public void startRaid(ServerPlayer host) {
        raidHost = host.getUUID();
        raid = new RaidInstance(raidHost, this);
        addParticipant(host);
        RaidHelper.REQUESTS.put(raidHost, new RequestHandler(this));
        RaidRegion region = new RaidRegion(new Vec3(1000 * RaidRegionHelper.REGIONS.size(), 64, 0));
        RaidRegionHelper.REGIONS.put(uuid, region);
        RaidUtils.teleportPlayerToRaid(host, host.getServer(), region);
    }

    // Sends every participant who is online out to the den, and ends the raid
    public void closeRaid(BlockPos pos) {
        for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
            if (isPlayerParticipating(player)) RaidUtils.teleportPlayerSafe(player, level, pos.above(), 0, 0);
        }
        participants.clear();
        RaidHelper.REQUESTS.remove(raidHost);
        RaidRegionHelper.REGIONS.remove(uuid);
        raidHost = null;
        raid = null;
    }
}
