package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * The Air sensor history model object
 */
public final class ZoneHistorySensor {

    final SensorType mType;

    final String mName;

    final String mUnit;

    /**
     * A list of lists of points. The same nested lists are stored and returned, so changes to any
     * inner list show through getData.
     */
    final ArrayList<ArrayList<GraphPoint>> mData;

    final ArrayList<Tick> mTicks;

    final Axes mAxes;

    public ZoneHistorySensor(final SensorType type,
                      final String name,
                      final String unit,
                      final ArrayList<ArrayList<GraphPoint>> data,
                      final ArrayList<Tick> ticks,
                      final Axes axes) {
        mType = type;
        mName = name;
        mUnit = unit;
        mData = data;
        mTicks = ticks;
        mAxes = axes;
    }

    /**
     * @return The sensor type
     */
    public SensorType getType() {
        return mType;
    }

    /**
     * @return The sensor name
     */
    public String getName() {
        return mName;
    }

    /**
     * @return The unit in which the values are expressed
     */
    public String getUnit() {
        return mUnit;
    }

    /**
     * @return The list of sensor points
     */
    public ArrayList<ArrayList<GraphPoint>> getData() {
        return mData;
    }

    /**
     * @return A list of ticks
     */
    public ArrayList<Tick> getTicks() {
        return mTicks;
    }

    /**
     * @return The axes
     */
    public Axes getAxes() {
        return mAxes;
    }

    /**
     * Prints every point of every inner list, so the output size follows the data size.
     */
    @Override
    public String toString() {
        return "ZoneHistorySensor{mType=" + mType
                + ",mName=" + mName
                + ",mUnit=" + mUnit
                + ",mData=" + mData
                + ",mTicks=" + mTicks
                + ",mAxes=" + mAxes + "}";
    }
}
