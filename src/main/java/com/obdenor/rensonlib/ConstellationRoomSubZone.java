/*
 * Holds one sub-zone of a room (its name, zone type, flow rate and opening), set once in the
 * constructor and read back through getters.
 */
package com.obdenor.rensonlib;

public final class ConstellationRoomSubZone {
    final String mName;

    final ZoneType mType;

    /**
     * Flow rate of the sub zone.
     */
    final double mFlowrate;

    /**
     * Opening of the sub zone.
     */
    final int mOpening;

    /**
     * flowrate is a double and opening an int, so 12.5 keeps its fraction while an opening accepts
     * whole numbers only.
     */
    public ConstellationRoomSubZone(String name, ZoneType type, double flowrate, int opening) {
        this.mName = name;
        this.mType = type;
        this.mFlowrate = flowrate;
        this.mOpening = opening;
    }

    public String getName() {
        return this.mName;
    }

    public ZoneType getType() {
        return this.mType;
    }

    public double getFlowrate() {
        return this.mFlowrate;
    }

    public int getOpening() {
        return this.mOpening;
    }

    @Override
    public String toString() {
        // Name Hall, flowrate 12.5 and opening 40 give
        // ...mName=Hall,...,mFlowrate=12.5,mOpening=40}.
        return "ConstellationRoomSubZone{" +
                "mName=" + mName + "," +
                "mType=" + mType + "," +
                "mFlowrate=" + mFlowrate + "," +
                "mOpening=" + mOpening +
                "}";
    }
}
