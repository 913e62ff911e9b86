// Stand-in for the raid-den mod's events.
package com.necro.raid.dens.common.events;

import com.cobblemon.mod.common.api.reactive.SimpleObservable;

public class RaidEvents {
    public static final SimpleObservable<RaidDenSpawnEvent> RAID_DEN_SPAWN = new SimpleObservable<>();
}
