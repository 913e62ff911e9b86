// Stand-in for the raid-den mod's running raid.
package com.necro.raid.dens.common.raids;

import com.necro.raid.dens.common.blocks.entity.RaidCrystalBlockEntity;
import com.necro.raid.dens.common.raids.helpers.RaidHelper;

import java.util.HashSet;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class RaidInstance {
    private final UUID host;
    private final RaidCrystalBlockEntity crystal;

    public RaidInstance(UUID host, RaidCrystalBlockEntity crystal) {
        this.host = host;
        this.crystal = crystal;
    }

    // Ends the raid; when the boss was beaten, its participants have cleared it
    public void closeRaid(MinecraftServer server, boolean cleared) {
        if (cleared) server.getPlayerList().getPlayers().stream().filter(crystal::isPlayerParticipating)
                .forEach(p -> RaidHelper.CLEARED.computeIfAbsent(crystal.getUuid(), u -> new HashSet<>()).add(p.getUUID()));
        crystal.closeRaid(crystal.getBlockPos());
    }
}
