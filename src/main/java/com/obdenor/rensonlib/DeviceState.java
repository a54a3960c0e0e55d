/*
 * Device states; ordinal() follows declaration order, so reordering the values changes their
 * ordinals.
 */
package com.obdenor.rensonlib;

public enum DeviceState {
    STARTING,
    UNINITIALIZED,
    MANUAL_MEASURE,
    MANUAL,
    AUTOMATIC,
    DONE,
    CONSTRUCTED,
    DISCOVER_HARDWARE,
    CHECK_HARDWARE,
    TEST,
    UNKNOWN
}
