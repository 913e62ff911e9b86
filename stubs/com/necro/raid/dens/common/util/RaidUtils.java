// Stand-in for the raid-den mod's raid utilities.
package com.necro.raid.dens.common.util;

import com.necro.raid.dens.common.data.dimension.RaidRegion;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class RaidUtils {
    private static final TagKey<Item> RAID_DEN_KEY = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("cobblemonraiddens", "raid_den_key"));

    // Declared first: it is the form that the mod's mixin targets by name
    public static void teleportPlayerToRaid(ServerPlayer player, ServerLevel level, Vec3 pos) {
        player.teleportTo(level, pos.x(), pos.y(), pos.z(), Set.of(), 0, 0);
    }

    public static void teleportPlayerToRaid(ServerPlayer player, MinecraftServer server, RaidRegion region) {
        teleportPlayerToRaid(player, server.level("cobblemonraiddens:raid"), region.centre());
    }

    public static void teleportPlayerSafe(Player player, ServerLevel level, BlockPos pos, float yaw, float pitch) {
        player.teleportTo(level, pos.x() + 0.5, pos.y(), pos.z() + 0.5, Set.of(), yaw, pitch);
    }

    public static boolean isRaidDenKey(ItemStack stack) { return stack.is(RAID_DEN_KEY); }
}
