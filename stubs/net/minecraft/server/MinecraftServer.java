// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final PrintStream out;
    private final Map<String, ServerLevel> levels = new HashMap<>();
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(PrintStream out) { this.out = out; }
    public PlayerList getPlayerList() { return playerList; }

    public ServerLevel level(String dimension) {
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d));
    }
}
