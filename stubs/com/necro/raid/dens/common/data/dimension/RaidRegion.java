// Stand-in for the raid-den mod's region.
package com.necro.raid.dens.common.data.dimension;

import net.minecraft.world.phys.Vec3;

public record RaidRegion(Vec3 centre) {
}
