package com.obdenor.rensonlib;

import java.util.ArrayList;

/** Information about the diagram ticks
  * 
  * Description of the Immutable Data class TicksInfo
 */
public final class TicksInfo {
    /** 
     * Chart range of x
     */
    final int mRangeX;

    /** 
     * Chart range of y
     */
    final int mRangeY;

    /** 
     * Unit of the values
     */
    final String mUnit;

    /** 
     * List of ticks to be shown
     */
    final ArrayList<Tick> mTicks;

    /**
     * Ranges and tick bounds are not checked against each other here.
     */
    public TicksInfo(
        int rangeX,
        int rangeY,
        String unit,
        ArrayList<Tick> ticks
    ) {
        this.mRangeX = rangeX;
        this.mRangeY = rangeY;
        this.mUnit = unit;
        // The tick list is kept by reference and in the given order; an empty list is accepted.
        this.mTicks = ticks;
    }

    public int getRangeX() {
        return mRangeX;
    }

    public int getRangeY() {
        return mRangeY;
    }

    public String getUnit() {
        return mUnit;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Tick> getTicks() {
        return mTicks;
    }

    @Override
    public String toString() {
        return "TicksInfo{" +
                "mRangeX=" + mRangeX + "," +
                "mRangeY=" + mRangeY + "," +
                "mUnit=" + mUnit + "," +
                "mTicks=" + mTicks +
        "}";
    }
}
