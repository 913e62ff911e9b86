/*
 * Builds the broadcast and invite chat messages for a raid host. Both fill %TIER%, %PLAYER% and
 * %BOSS% in their configured template and style it through ComponentManager. Both then append a
 * clickable request button.
 */
package necro.crd.broadcasts.common.util;

import com.necro.raid.dens.common.data.raid.RaidBoss;

import necro.crd.broadcasts.common.CRDBroadcasts;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;

public class MessageBuilder {
    public static Component broadcast(ServerPlayer host, RaidBoss boss) {
        return getMessage(CRDBroadcasts.CONFIG.broadcast_message, host, boss);
    }

    public static Component invite(ServerPlayer host, RaidBoss boss) {
        return getMessage(CRDBroadcasts.CONFIG.invite_message, host, boss);
    }

    private static Component getMessage(String base, ServerPlayer host, RaidBoss boss) {
        if (boss.getDisplayAspects() == null) {
            boss.createDisplayAspects();
        }
        // The cast holds because format returns the first segment's literal, with the others
        // appended, or Component.empty(); both are MutableComponent.
        MutableComponent component = (MutableComponent) ComponentManager.format(base
                .replace("%TIER%", boss.getTier().getStars())
                .replace("%PLAYER%", host.getName().getString())
                .replace("%BOSS%", boss.getDisplaySpecies().getTranslatedName().getString()));
        component.append(getRequestButton(host));

        return component;
    }

    /**
     * The button shows the configured request_button text in green bold; clicking it makes the
     * viewer run /crd request followed by the host's name.
     */
    private static Component getRequestButton(ServerPlayer host) {
        return Component.literal(CRDBroadcasts.CONFIG.request_button).withStyle(Style.EMPTY
                .applyFormat(ChatFormatting.GREEN)
                .applyFormat(ChatFormatting.BOLD)
                .withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, String.format("/crd request %s", host.getName().getString()))));
    }
}
