/*
 * Project list sort keys, LAST_UPDATED or NAME, plus UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum ProjectSortingElement {
    LAST_UPDATED,
    NAME,
    UNKNOWN
}
