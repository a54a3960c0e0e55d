package com.obdenor.rensonlib;

/**
 * Airflow units; UNKNOWN stands for a unit none of the others match.
 */
public enum AirFlowUnit {
    /** Cubic meter per hour */
    CUBIC_METER_PER_HOUR,
    /** Cubic feet per minute */
    CUBIC_FEET_PER_MINUTE,
    /** Liter per second */
    LITER_PER_SECOND,
    /** Unknown value */
    UNKNOWN
}
