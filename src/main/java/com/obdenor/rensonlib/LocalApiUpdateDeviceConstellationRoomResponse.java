/*
 * A response value that carries no data; toString always returns
 * LocalApiUpdateDeviceConstellationRoomResponse{} with empty braces.
 */
package com.obdenor.rensonlib;

/**
 * Update response.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiUpdateDeviceConstellationRoomResponse {

    public LocalApiUpdateDeviceConstellationRoomResponse() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceConstellationRoomResponse{" +
                "}";
    }
}
