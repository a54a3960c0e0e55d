/*
 * A request value with no fields, so every instance is alike; toString always returns
 * LocalApiUpdateDeviceConstellationRoom{} with nothing between the braces.
 */
package com.obdenor.rensonlib;

/**
 * Update a constellation room setting.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiUpdateDeviceConstellationRoom {

    public LocalApiUpdateDeviceConstellationRoom() {
    }

    @Override
    public String toString() {
        return "LocalApiUpdateDeviceConstellationRoom{" +
                "}";
    }
}
