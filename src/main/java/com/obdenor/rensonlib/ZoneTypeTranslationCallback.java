package com.obdenor.rensonlib;

/**
 * The Class ZoneTypeTranslationCallback. Callback for translating zone types
 */
public abstract class ZoneTypeTranslationCallback {
    /**
     * Gets called to translate the zone types.
     *
     * @param zoneType Type to translate
     * @return Translated zone type
     */
    public abstract String getTranslatedZoneType(final ZoneType zoneType);
}
