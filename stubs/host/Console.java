// Stand-in for the server console, and for the loading that Fabric and NeoForge do.
package host;

import com.cobblemon.mod.common.pokemon.Species;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.necro.raid.dens.common.CobblemonRaidDens;
import com.necro.raid.dens.common.blocks.entity.RaidCrystalBlockEntity;
import com.necro.raid.dens.common.components.ModComponents;
import com.necro.raid.dens.common.data.raid.RaidBoss;
import com.necro.raid.dens.common.data.raid.RaidTier;
import com.necro.raid.dens.common.data.raid.UniqueKey;
import com.necro.raid.dens.common.events.RaidDenSpawnEvent;
import com.necro.raid.dens.common.events.RaidEvents;
import com.necro.raid.dens.common.network.packets.RequestResponsePacket;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Console {
    private final MinecraftServer server;
    private final ServerLevel overworld;
    private final Map<BlockPos, RaidCrystalBlockEntity> dens = new HashMap<>();
    // Who quit: the player as they left, and the data the server saved for them
    private final Map<String, Map.Entry<ServerPlayer, CompoundTag>> saved = new HashMap<>();

    private Console(PrintStream out) {
        server = new MinecraftServer(out);
        overworld = server.level("minecraft:overworld");
    }

    public static void main(String[] args) throws Exception {
        Console console = start(args[0], System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot run '" + line + "': " + e.getMessage());
            }
        }
    }

    // Loads the mod as the loader does, then starts a server and hands its dispatcher to the mod
    public static Console start(String loader, PrintStream out) throws Exception {
        Console console = new Console(out);
        if (loader.equals("fabric")) {
            String metadata = new String(ClassLoader.getSystemResourceAsStream("fabric.mod.json").readAllBytes());
            Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(metadata);
            // Only the first string in the main entrypoint array is run; Fabric runs every listed
            // entry and also accepts object entries with a value field.
            main.find();
            ((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();
            // The build context and the environment are passed as null here, where Fabric passes
            // the registry access and the dedicated or integrated selection.
            CommandRegistrationCallback.EVENT.listeners.forEach(c -> c.register(console.server.dispatcher, null, null));
        } else {
            // Only a constructor taking exactly an IEventBus and a ModContainer is found here,
            // whereas NeoForge also accepts constructors that take fewer of these or take a Dist.
            modClass().getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), new ModContainer());
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(console.server.dispatcher));
        }
        return console;
    }

    // NeoForge builds the class that carries @Mod, found among the classes beside its metadata
    private static Class<?> modClass() throws Exception {
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
        String descriptor = "L" + Mod.class.getName().replace('.', '/') + ";";
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
                // Takes the first class whose bytes contain the @Mod descriptor; NeoForge instead
                // reads @Mod from its annotation scan and pairs it with the modId in mods.toml.
                if (new String(Files.readAllBytes(file)).contains(descriptor)) return Class.forName(name);
            }
        }
        throw new IllegalStateException("No @Mod class");
    }

    public void run(String line) throws Exception {
        String[] a = line.trim().split("\\s+");
        List<String> words = List.of(a);
        switch (a[0]) {
            case "" -> { }
            case "join" -> join(a);
            case "quit" -> {
                CompoundTag tag = new CompoundTag();
                player(a[1]).addAdditionalSaveData(tag);
                saved.put(a[1], Map.entry(player(a[1]), tag));
                server.getPlayerList().getPlayers().remove(player(a[1]));
            }
            case "where" -> server.out.println(a[1] + " is in " + player(a[1]).level().dimension + " at " + player(a[1]).position());
            case "hold" -> {
                player(a[1]).mainHand = new ItemStack(Item.byName(a[2]), 1);
                if (words.contains("remote_key")) player(a[1]).mainHand.components.put(ModComponents.REMOTE_KEY.value(), true);
            }
            case "tag" -> Item.byName(a[2]).tags.add(TagKey.create(Registries.ITEM, location(a[1])));
            case "tier" -> CobblemonRaidDens.TIER_CONFIG.put(tier(a[1]), new CobblemonRaidDens.TierConfig(words.contains("requires_key"), words.contains("unique_key")));
            case "den" -> {
                BlockPos pos = pos(a, 1);
                Item key = words.stream().filter(w -> w.startsWith("key=")).map(w -> Item.byName(w.substring(4))).findFirst().orElse(null);
                if (a.length > 6 && !a[6].equals("open") && !a[6].startsWith("key=")) overworld.biomes.put(pos, location(a[6]));
                RaidBoss boss = new RaidBoss(tier(a[4]), new Species(a[5]), new UniqueKey(key));
                dens.put(pos, new RaidCrystalBlockEntity(overworld, pos, boss, words.contains("open")));
                RaidEvents.RAID_DEN_SPAWN.emit(new RaidDenSpawnEvent(overworld, pos, boss));
            }
            case "host" -> dens.get(pos(a, 2)).startRaid(player(a[1]));
            case "accept", "deny" -> new RequestResponsePacket(a[2], a[0].equals("accept")).handleServer(player(a[1]));
            case "close" -> dens.get(pos(a, 1)).raid.closeRaid(server, words.contains("cleared"));
            default -> {
                try {
                    server.dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(server, player(a[0])));
                } catch (CommandSyntaxException e) {
                    player(a[0]).sendSystemMessage(Component.literal(e.getMessage()));
                }
            }
        }
    }

    // One who played before gets back their saved data, and their spot when none is given
    private void join(String[] a) {
        Map.Entry<ServerPlayer, CompoundTag> before = saved.remove(a[1]);
        ServerLevel level = a.length > 5 ? server.level(a[5]) : a.length < 5 && before != null ? before.getKey().level() : overworld;
        Vec3 pos = a.length > 4 ? new Vec3(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]))
                : before != null ? before.getKey().position() : new Vec3(0, 64, 0);
        ServerPlayer player = new ServerPlayer(level, a[1], before != null ? before.getKey().getUUID() : UUID.randomUUID(), pos);
        if (before != null) player.readAdditionalSaveData(before.getValue());
        server.getPlayerList().getPlayers().add(player);
    }

    public ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static BlockPos pos(String[] a, int at) {
        return new BlockPos(Integer.parseInt(a[at]), Integer.parseInt(a[at + 1]), Integer.parseInt(a[at + 2]));
    }

    private static RaidTier tier(String number) { return RaidTier.values()[Integer.parseInt(number) - 1]; }

    private static ResourceLocation location(String id) {
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[] {"minecraft", id};
        return ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
    }
}
