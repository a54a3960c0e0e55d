/*
 * Groups a device's configuration into one global part and two string-keyed maps, one of rooms and
 * one of actuators. All three are fixed at construction and returned as the same objects by their
 * getters, so map edits through a getter are visible here.
 */
package com.obdenor.rensonlib;

import java.util.HashMap;

/**
 * Complete device constellation group composed of a global part, rooms and actuators.
 */
public final class DeviceConstellation {
    /** Global constellation part. */
    final DeviceConstellationGlobal mGlobal;

    /** Constellation of the rooms. */
    final HashMap<String, DeviceConstellationRoom> mRoom;

    /** Constellation of the actuators. */
    final HashMap<String, DeviceConstellationActuator> mActuator;

    public DeviceConstellation(
        DeviceConstellationGlobal global,
        HashMap<String, DeviceConstellationRoom> room,
        HashMap<String, DeviceConstellationActuator> actuator
    ) {
        this.mGlobal = global;
        this.mRoom = room;
        this.mActuator = actuator;
    }

    public DeviceConstellationGlobal getGlobal() {
        return this.mGlobal;
    }

    public HashMap<String, DeviceConstellationRoom> getRoom() {
        return this.mRoom;
    }

    public HashMap<String, DeviceConstellationActuator> getActuator() {
        return this.mActuator;
    }

    @Override
    public String toString() {
        // HashMap.toString prints {key=value, ...} in hash order, so room and actuator entries may
        // appear in a different order than they were inserted.
        return "DeviceConstellation{" +
                "mGlobal=" + mGlobal + "," +
                "mRoom=" + mRoom + "," +
                "mActuator=" + mActuator +
                "}";
    }
}
