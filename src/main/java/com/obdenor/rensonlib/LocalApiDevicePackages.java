/*
 * Value type with no fields whose toString prints only the class name in braces.
 */
package com.obdenor.rensonlib;

public final class LocalApiDevicePackages {

    public LocalApiDevicePackages() {
    }

    @Override
    public String toString() {
        return "LocalApiDevicePackages{"
                + "}";
    }
}
