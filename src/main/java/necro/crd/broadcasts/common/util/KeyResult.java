/*
 * Three possible results: SUCCESS, CONSUME or FAIL.
 */
package necro.crd.broadcasts.common.util;

public enum KeyResult {
    SUCCESS,
    CONSUME,
    FAIL
}
