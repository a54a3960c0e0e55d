/*
 * Four type values: HEALTHBOX3, MAXICUBE, CUBE and UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum HealthBox3Type {
    HEALTHBOX3,
    MAXICUBE,
    CUBE,
    UNKNOWN
}
