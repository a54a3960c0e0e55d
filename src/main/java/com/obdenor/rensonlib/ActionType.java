package com.obdenor.rensonlib;

/**
 * Kinds of action; UNKNOWN stands for a value none of the others match.
 */
public enum ActionType {
    /** No action */
    NONE,
    /** Open URL */
    OPEN_URL,
    /** Open zone screen */
    OPEN_ZONE_SCREEN,
    /** Open manual screen */
    OPEN_MANUAL_SCREEN,
    /** Unknown value */
    UNKNOWN
}
