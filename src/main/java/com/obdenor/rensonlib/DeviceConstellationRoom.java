/*
 * Describes one room through its name and zone type, integer id lists for sensors and actuators,
 * and a RoomParameters object, all assigned once and exposed by getters.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Room constellation.
 */
public final class DeviceConstellationRoom {

    /** Name of the current zone. */
    final String mName;

    /** Nominal type of the current zone. */
    final ZoneType mType;

    /** Set of sensor's ids. */
    final ArrayList<Integer> mSensor;

    /** Set of actuator's ids. */
    final ArrayList<Integer> mActuator;

    /** Related parameters. */
    final RoomParameters mParameter;

    /**
     * sensor and actuator are both ArrayList<Integer>, so swapping them compiles; both lists are
     * kept as passed rather than copied.
     */
    public DeviceConstellationRoom(String name, ZoneType type, ArrayList<Integer> sensor, ArrayList<Integer> actuator, RoomParameters parameter) {
        this.mName = name;
        this.mType = type;
        this.mSensor = sensor;
        this.mActuator = actuator;
        this.mParameter = parameter;
    }

    public String getName() {
        return this.mName;
    }

    public ZoneType getType() {
        return this.mType;
    }

    /**
     * Elements are boxed Integers; unboxing a null element to int throws NullPointerException.
     */
    public ArrayList<Integer> getSensor() {
        return this.mSensor;
    }

    public ArrayList<Integer> getActuator() {
        return this.mActuator;
    }

    public RoomParameters getParameter() {
        return this.mParameter;
    }

    @Override
    public String toString() {
        // Integer lists print as bracketed ids, so sensors 3 and 5 show as mSensor=[3, 5].
        return "DeviceConstellationRoom{" +
                "mName=" + mName + "," +
                "mType=" + mType + "," +
                "mSensor=" + mSensor + "," +
                "mActuator=" + mActuator + "," +
                "mParameter=" + mParameter +
                "}";
    }
}
