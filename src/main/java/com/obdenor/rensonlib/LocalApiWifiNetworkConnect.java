/*
 * A request value with no fields; toString always returns LocalApiWifiNetworkConnect{} because no
 * fields exist.
 */
package com.obdenor.rensonlib;

/**
 * Connect to a Wi-Fi network.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiNetworkConnect {

    public LocalApiWifiNetworkConnect() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiNetworkConnect{" +
                "}";
    }
}
