/*
 * Turns a raid den spawn event into a chat announcement. It first checks the config: the mode must
 * not be NONE and the tier must reach the minimum. It then fills the placeholders in the
 * configured template and styles the text with ComponentManager. Finally the announce mode picks
 * recipients through PlayerHandler, and each recipient gets the result as a system message.
 */
package necro.crd.broadcasts.common.handler;

import com.necro.raid.dens.common.events.RaidDenSpawnEvent;

import java.util.Collection;
import java.util.List;

import necro.crd.broadcasts.common.CRDBroadcasts;
import necro.crd.broadcasts.common.util.AnnounceMode;
import necro.crd.broadcasts.common.util.ComponentManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class AnnouncementHandler {
    public static void handle(RaidDenSpawnEvent event) {
        if (CRDBroadcasts.CONFIG.spawn_announcements == AnnounceMode.NONE) {
            return;
        }
        // Tiers are compared by enum declaration order, so a boss whose tier is declared before
        // min_tier gets no announcement.
        if (event.getRaidBoss().getTier().ordinal() < CRDBroadcasts.CONFIG.min_tier.ordinal()) {
            return;
        }
        // Display aspects must exist before getDisplaySpecies is read for the %BOSS% placeholder.
        if (event.getRaidBoss().getDisplayAspects() == null) {
            event.getRaidBoss().createDisplayAspects();
        }
        // The %BIOME% value turns a biome key like namespace:path into the translation key
        // biome.namespace.path; orElseThrow throws if the biome holder has no key.
        Component message = ComponentManager.format(CRDBroadcasts.CONFIG.announcement_message
                .replace("%TIER%", event.getRaidBoss().getTier().getStars())
                .replace("%BOSS%", event.getRaidBoss().getDisplaySpecies().getTranslatedName().getString())
                .replace("%POS%", "[".concat(event.getBlockPos().toShortString()).concat("]"))
                .replace("%BIOME%", Component.translatable("biome.".concat(event.getLevel().getBiome(event.getBlockPos()).unwrapKey().orElseThrow().location().toString().replace(":", "."))).getString()));

        final List<ServerPlayer> players = switch (CRDBroadcasts.CONFIG.spawn_announcements) {
            case RANGE -> PlayerHandler.getInRange(event.getLevel(), event.getBlockPos(), CRDBroadcasts.CONFIG.announcement_range);
            case DIMENSION -> PlayerHandler.getInDimension(event.getLevel());
            case SERVER -> PlayerHandler.getAll(event.getLevel());
            default -> throw new RuntimeException("Raid spawn announcements are forbidden!");
        };
        sendMessage(players, message);
    }

    private static void sendMessage(Collection<ServerPlayer> players, Component message) {
        players.forEach(p -> p.sendSystemMessage(message));
    }
}
