/*
 * A response value with no fields; toString always returns LocalApiWifiResetResponse{} with empty
 * braces.
 */
package com.obdenor.rensonlib;

/**
 * Response
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiResetResponse {

    public LocalApiWifiResetResponse() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiResetResponse{" +
                "}";
    }
}
