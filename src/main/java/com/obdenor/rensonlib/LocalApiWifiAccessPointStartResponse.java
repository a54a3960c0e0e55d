/*
 * A response value with no fields; toString always returns LocalApiWifiAccessPointStartResponse{}
 * since nothing else is stored.
 */
package com.obdenor.rensonlib;

/**
 * Successful response.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiAccessPointStartResponse {

    public LocalApiWifiAccessPointStartResponse() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiAccessPointStartResponse{" +
                "}";
    }
}
