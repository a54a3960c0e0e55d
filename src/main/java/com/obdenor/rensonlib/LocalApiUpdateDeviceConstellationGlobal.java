/*
 * Value type with no fields and no state; its toString prints just the class name followed by
 * empty braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiUpdateDeviceConstellationGlobal {

    public LocalApiUpdateDeviceConstellationGlobal() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceConstellationGlobal{"
            + "}";
    }
}
