// Stand-in for the raid-den mod's response packet.
package com.necro.raid.dens.common.network.packets;

import com.necro.raid.dens.common.blocks.entity.RaidCrystalBlockEntity;
import com.necro.raid.dens.common.raids.RequestHandler;
import com.necro.raid.dens.common.raids.helpers.RaidHelper;
import com.necro.raid.dens.common.raids.helpers.RaidJoinHelper;
import com.necro.raid.dens.common.raids.helpers.RaidRegionHelper;
import com.necro.raid.dens.common.util.RaidUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public record RequestResponsePacket(String player, boolean accept) {
    // Accepting takes the player into the raid; denying gives back the key taken
    public void handleServer(ServerPlayer host) {
        RequestHandler handler = RaidHelper.getRequest(host);
        ServerPlayer target = handler == null ? null : handler.getPlayer(player);
        if (target == null || !RaidJoinHelper.QUEUE.containsKey(target.getUUID())) return;
        ItemStack key = RaidJoinHelper.QUEUE.remove(target.getUUID());
        RaidCrystalBlockEntity crystal = handler.getBlockEntity();
        if (accept) {
            crystal.addParticipant(target);
            RaidUtils.teleportPlayerToRaid(target, target.getServer(), RaidRegionHelper.getRegion(crystal.getUuid()));
        } else if (key != null) {
            key.grow(1);
        }
    }
}
