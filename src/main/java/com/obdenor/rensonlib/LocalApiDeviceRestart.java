/*
 * Value type with no fields; toString gives only the class name with empty braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiDeviceRestart {

    public LocalApiDeviceRestart() {
    }

    @Override
    public String toString() {
        return "LocalApiDeviceRestart{"
            + "}";
    }
}
