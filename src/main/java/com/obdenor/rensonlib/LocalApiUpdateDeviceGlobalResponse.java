/*
 * A response value with no fields; toString always returns LocalApiUpdateDeviceGlobalResponse{}
 * with empty braces.
 */
package com.obdenor.rensonlib;

@SuppressWarnings("UnusedDeclaration")
public final class LocalApiUpdateDeviceGlobalResponse {
    public LocalApiUpdateDeviceGlobalResponse() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceGlobalResponse{" +
                "}";
    }
}
