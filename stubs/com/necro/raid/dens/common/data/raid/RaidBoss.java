// Stand-in for the raid-den mod's raid boss.
package com.necro.raid.dens.common.data.raid;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.Set;

public class RaidBoss {
    private final RaidTier tier;
    private final Species species;
    private final UniqueKey key;
    private Set<String> displayAspects;

    public RaidBoss(RaidTier tier, Species species, UniqueKey key) {
        this.tier = tier;
        this.species = species;
        this.key = key;
    }

    public RaidTier getTier() { return tier; }
    public UniqueKey getKey() { return key; }
    public Set<String> getDisplayAspects() { return displayAspects; }

    // The boss shows as its plain species here, with no form aspects
    public void createDisplayAspects() { displayAspects = Set.of(); }
    public Species getDisplaySpecies() { return species; }
}
