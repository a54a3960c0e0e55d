/*
 * Zone categories from DEFAULT to COOKERHOOD, with UNKNOWN last. ZoneTypeTranslationCallback maps
 * each one to text, and inserting a constant shifts the ordinals of every later one.
 */
package com.obdenor.rensonlib;

/**
 * The various Air network zone types
 */
public enum ZoneType {
    DEFAULT,
    BATHROOM,
    KITCHEN,
    CLOSEDKITCHEN,
    LAUNDRYROOM,
    TOILET,
    BEDROOM,
    STUDY,
    LIVINGROOM,
    SHOWER,
    STORAGE,
    OFFICE,
    BATHROOMWITHOUTTOILET,
    BABYROOM,
    BASEMENT,
    DININGROOM,
    DRESSER,
    GARAGE,
    HALL,
    HOBBYROOM,
    HOUSE,
    MEDIAROOM,
    PLAYROOM,
    SITTINGROOM,
    SPA,
    WASHINGROOM,
    COOKERHOOD,
    UNKNOWN
}
