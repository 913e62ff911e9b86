package necro.crd.broadcasts.common.handler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerHandler {
    public static List<ServerPlayer> getInRange(ServerLevel level, BlockPos blockPos, int range) {
        // Compares squared distances to avoid a square root; range 10 accepts a squared distance
        // up to 100.
        return level.getPlayers(player -> player.blockPosition().distSqr(blockPos) <= (long) range * range);
    }

    public static List<ServerPlayer> getInDimension(ServerLevel level) {
        // Only players in this level, i.e. the spawn's dimension.
        return level.players();
    }

    public static List<ServerPlayer> getAll(ServerLevel level) {
        // Every player on the server, regardless of dimension.
        return level.getServer().getPlayerList().getPlayers();
    }
}
