/*
 * A request value with no fields; toString always returns LocalApiWifiAccessPointStatus{} with
 * empty braces, as nothing is stored.
 */
package com.obdenor.rensonlib;

/**
 * Gets status of access point mode.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiAccessPointStatus {

    public LocalApiWifiAccessPointStatus() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiAccessPointStatus{" +
                "}";
    }
}
