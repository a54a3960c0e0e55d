/*
 * A request value with no fields; toString always returns LocalApiWifiNetworkScan{} with empty
 * braces.
 */
package com.obdenor.rensonlib;

/**
 * Scans available Wi-Fi networks.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiNetworkScan {

    public LocalApiWifiNetworkScan() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiNetworkScan{" +
                "}";
    }
}
