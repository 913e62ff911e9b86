// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel {
    public final String dimension;
    public final Map<BlockPos, ResourceLocation> biomes = new HashMap<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, String dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        return server.getPlayerList().getPlayers().stream().filter(p -> p.level() == this && filter.test(p)).toList();
    }

    public List<ServerPlayer> players() { return getPlayers(p -> true); }

    public Holder<Biome> getBiome(BlockPos pos) {
        return new Holder<>(new Biome(), new ResourceKey<>(biomes.getOrDefault(pos, ResourceLocation.fromNamespaceAndPath("minecraft", "plains"))));
    }
}
