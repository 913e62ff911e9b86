// Stand-in for the raid-den mod's region helper.
package com.necro.raid.dens.common.raids.helpers;

import com.necro.raid.dens.common.data.dimension.RaidRegion;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RaidRegionHelper {
    public static final Map<UUID, RaidRegion> REGIONS = new HashMap<>();

    public static RaidRegion getRegion(UUID raid) { return REGIONS.get(raid); }
}
