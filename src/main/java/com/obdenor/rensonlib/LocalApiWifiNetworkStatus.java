/*
 * A request value with no fields; toString always returns LocalApiWifiNetworkStatus{} with empty
 * braces.
 */
package com.obdenor.rensonlib;

/**
 * Gets network status
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiNetworkStatus {

    public LocalApiWifiNetworkStatus() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiNetworkStatus{" +
                "}";
    }
}
