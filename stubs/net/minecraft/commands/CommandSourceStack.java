// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public boolean isPlayer() { return player != null; }
    public ServerPlayer getPlayer() { return player; }
    public MinecraftServer getServer() { return server; }
}
