package com.obdenor.rensonlib;

/**
 * UNKNOWN is last, so ASCENDING and DESCENDING keep ordinals 0 and 1.
 */
public enum SortingDirection {
    /**
     * Sort by ascending order
     */
    ASCENDING,
    /**
     * Sort by descending order
     */
    DESCENDING,
    /**
     * Sort type is unknown
     */
    UNKNOWN;
}
