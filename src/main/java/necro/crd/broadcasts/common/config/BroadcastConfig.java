/*
 * Holds the options AutoConfig saves under the name cobblemonraiddens/broadcast. Each public field
 * is one setting with its default, and the Jankson Comment text is stored beside the field. The
 * commands read enable_broadcast, broadcast_range, enable_invite, max_requests,
 * requires_remote_key and no_key_message, and they read them live through CRDBroadcasts.CONFIG.
 */
package necro.crd.broadcasts.common.config;

import com.necro.raid.dens.common.data.raid.RaidTier;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import necro.crd.broadcasts.common.util.AnnounceMode;

@Config(name = "cobblemonraiddens/broadcast")
public class BroadcastConfig implements ConfigData {

    @Comment("Whether joining a remote raid requires a separate Remote Key (cobblemonraiddens:remote_key). Default: false")
    public boolean requires_remote_key = false;

    /**
     * Counts only requests accepted after a /crd broadcast, and the broadcast closes once the
     * count reaches this value.
     */
    @Comment("Limit the number of requests a host can receive. Default: 10")
    public int max_requests = 10;

    @Comment("Enable raid spawns to be announced in chat at a configurable range (NONE / RANGE / DIMENSION / SERVER). Default: RANGE")
    public AnnounceMode spawn_announcements = AnnounceMode.RANGE;
    public RaidTier min_tier = RaidTier.TIER_FIVE;
    public int announcement_range = 640;

    @Comment("Use placeholders to include specific information. %TIER%: Raid Tier / %BOSS%: Raid Boss / %POS%: Block Position / %BIOME%: Biome")
    public String announcement_message = "A %BOSS% raid has spawned in the %BIOME%!";

    @Comment("Enable players to broadcast their raid at a configurable range (NONE / RANGE / DIMENSION / SERVER). Default: RANGE")
    public AnnounceMode enable_broadcast = AnnounceMode.RANGE;
    /**
     * Radius passed to PlayerHandler.getInRange around the raid crystal when enable_broadcast is
     * RANGE.
     */
    public int broadcast_range = 1280;

    @Comment("Use placeholders to include specific information. %PLAYER%: Player Name / %TIER%: Raid Tier / %BOSS%: Raid Boss")
    public String broadcast_message = "%PLAYER% has started a %BOSS% raid!";

    @Comment("Enable players to invite other players to their raid. Default: true")
    public boolean enable_invite = true;
    public String invite_message = "%PLAYER% has invited you to a %BOSS% raid!";

    @Comment("Extra Messages")
    public String no_key_message = "You do not have a Remote Key!";
    public String request_button = " [Request]";

}
