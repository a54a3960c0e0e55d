/*
 * Wraps a single integer basic id for an actuator.
 */
package com.obdenor.rensonlib;

/**
 * Actuator constellation.
 */
public final class DeviceConstellationActuator {

    /** Generic id. */
    final int mBasicId;

    public DeviceConstellationActuator(int basicId) {
        this.mBasicId = basicId;
    }

    public int getBasicId() {
        return this.mBasicId;
    }

    @Override
    public String toString() {
        // An id of 7 prints as DeviceConstellationActuator{mBasicId=7}.
        return "DeviceConstellationActuator{" +
                "mBasicId=" + mBasicId +
                "}";
    }
}
