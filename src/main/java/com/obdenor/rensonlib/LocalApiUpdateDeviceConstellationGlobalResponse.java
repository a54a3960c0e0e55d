/*
 * Value type with no fields; toString prints only the class name followed by an empty pair of
 * braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiUpdateDeviceConstellationGlobalResponse {

    public LocalApiUpdateDeviceConstellationGlobalResponse() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceConstellationGlobalResponse{"
            + "}";
    }
}
