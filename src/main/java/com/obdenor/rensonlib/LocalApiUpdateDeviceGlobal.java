/*
 * A value with no fields; toString always returns LocalApiUpdateDeviceGlobal{} with empty braces.
 */
package com.obdenor.rensonlib;

@SuppressWarnings("UnusedDeclaration")
public final class LocalApiUpdateDeviceGlobal {
    public LocalApiUpdateDeviceGlobal() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceGlobal{" +
                "}";
    }
}
