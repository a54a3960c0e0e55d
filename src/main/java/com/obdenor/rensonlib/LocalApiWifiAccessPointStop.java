/*
 * A request value with no fields; toString always returns LocalApiWifiAccessPointStop{} because
 * there is nothing to print.
 */
package com.obdenor.rensonlib;

/**
 * Disable Access point mode of device
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiAccessPointStop {

    public LocalApiWifiAccessPointStop() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiAccessPointStop{" +
                "}";
    }
}
