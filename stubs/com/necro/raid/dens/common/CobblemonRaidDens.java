// Stand-in for the raid-den mod's main class.
package com.necro.raid.dens.common;

import com.necro.raid.dens.common.data.raid.RaidTier;

import java.util.EnumMap;
import java.util.Map;

public class CobblemonRaidDens {
    // Whether a tier needs a key, and whether everyone needs the boss's unique key
    public record TierConfig(boolean requiresKey, boolean allRequireUniqueKey) {
    }

    public static final Map<RaidTier, TierConfig> TIER_CONFIG = new EnumMap<>(RaidTier.class);

    static {
        for (RaidTier tier : RaidTier.values()) TIER_CONFIG.put(tier, new TierConfig(false, false));
    }
}
