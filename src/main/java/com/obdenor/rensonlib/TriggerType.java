package com.obdenor.rensonlib;

/**
 * UNKNOWN is last, so ROOM, SENSOR and MANUAL keep ordinals 0 to 2.
 */
public enum TriggerType {
    /**
     * Room trigger
     */
    ROOM,
    /**
     * Sensor trigger
     */
    SENSOR,
    /**
     * Manual trigger
     */
    MANUAL,
    /**
     * Unknown trigger
     */
    UNKNOWN;
}
