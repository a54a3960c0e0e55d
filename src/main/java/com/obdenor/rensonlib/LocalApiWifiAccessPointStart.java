/*
 * A request value with no fields; toString always returns LocalApiWifiAccessPointStart{} because
 * no fields exist.
 */
package com.obdenor.rensonlib;

/**
 * Enable Access point mode of device.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiAccessPointStart {

    public LocalApiWifiAccessPointStart() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiAccessPointStart{" +
                "}";
    }
}
