package necro.crd.broadcasts.common.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public class RaidBroadcasts {
    /**
     * Hosts with an active broadcast, keyed by host UUID; entries are removed when the raid
     * closes.
     */
    public static final Map<UUID, Integer> BROADCASTED = new HashMap<>();
    /**
     * Plain HashMap and HashSet, so they are meant for the server thread only.
     */
    public static final Set<UUID> INVITED = new HashSet<>();
    /**
     * Where each player who asked with /crd request stood, keyed by player UUID; sent back there
     * when the raid sends them out.
     */
    public static final Map<UUID, Vec3> REMOTERS = new HashMap<>();
}
