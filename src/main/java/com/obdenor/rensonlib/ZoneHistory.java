package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * The Air zone history model object
 */
public final class ZoneHistory {

    final ArrayList<ZoneHistorySensor> mSensors;

    final String mZone;

    /**
     * The sensor list is kept by reference, not copied. The zone is only an identifier string and
     * is not checked against any Zone.
     */
    public ZoneHistory(final ArrayList<ZoneHistorySensor> sensors, final String zone) {
        mSensors = sensors;
        mZone = zone;
    }

    /**
     * @return Contains the sensor history
     */
    public ArrayList<ZoneHistorySensor> getSensors() {
        return mSensors;
    }

    /**
     * @return The zone identifier
     */
    public String getZone() {
        return mZone;
    }

    @Override
    public String toString() {
        return "ZoneHistory{" +
                "mSensors=" + mSensors + "," +
                "mZone=" + mZone +
                "}";
    }
}
