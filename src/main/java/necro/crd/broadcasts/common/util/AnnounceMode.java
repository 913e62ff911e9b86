/*
 * Spawn announcement reach: nobody, players in range, the dimension, or the whole server.
 */
package necro.crd.broadcasts.common.util;

public enum AnnounceMode {
    NONE,
    RANGE,
    DIMENSION,
    SERVER
}
