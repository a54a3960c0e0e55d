/*
 * Three graded pollution levels from NORMAL to HIGH, plus UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum PollutionLevel {
    NORMAL,
    MEDIUM,
    HIGH,
    UNKNOWN
}
