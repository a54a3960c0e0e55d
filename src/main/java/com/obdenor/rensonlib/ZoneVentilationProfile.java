/*
 * Has no fields; every instance prints as "ZoneVentilationProfile{}".
 */
package com.obdenor.rensonlib;

/**
 * Zone ventilation profile
 */
public final class ZoneVentilationProfile {

    @Override
    public String toString() {
        return "ZoneVentilationProfile{}";
    }
}
