/*
 * Sets up the mod when init is called. It registers BroadcastConfig with AutoConfig using a
 * Jankson serializer, keeps the loaded config in a static field, and subscribes
 * AnnouncementHandler to raid den spawn events.
 */
package necro.crd.broadcasts.common;

import com.cobblemon.mod.common.api.Priority;
import com.mojang.logging.LogUtils;
import com.necro.raid.dens.common.events.RaidEvents;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import necro.crd.broadcasts.common.config.BroadcastConfig;
import necro.crd.broadcasts.common.handler.AnnouncementHandler;

import org.slf4j.Logger;

public class CRDBroadcasts {
    public static final String MODID = "crd_broadcasts";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Stays null until init runs, and the command predicates and handlers read it directly.
     */
    public static BroadcastConfig CONFIG;

    public static void init() {
        LOGGER.info("Initiating {}", MODID);
        AutoConfig.register(BroadcastConfig.class, JanksonConfigSerializer::new);
        // Needs the register call above to run first, because getConfigHolder looks up the holder
        // that register created.
        CONFIG = AutoConfig.getConfigHolder(BroadcastConfig.class).getConfig();
        RaidEvents.RAID_DEN_SPAWN.subscribe(Priority.NORMAL, AnnouncementHandler::handle);
    }

}
