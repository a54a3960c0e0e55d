/*
 * A response value with no fields; toString always returns LocalApiWifiAccessPointStopResponse{}
 * since nothing else is stored.
 */
package com.obdenor.rensonlib;

/**
 * Successful response.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiAccessPointStopResponse {

    public LocalApiWifiAccessPointStopResponse() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiAccessPointStopResponse{" +
                "}";
    }
}
