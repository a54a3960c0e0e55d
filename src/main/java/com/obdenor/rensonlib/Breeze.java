/*
 * Immutable pair of an enable flag and an average temperature as a double. toString prints the
 * double in Java's default form, for example 21.5.
 */
package com.obdenor.rensonlib;

public final class Breeze {
    public Breeze(boolean enable, double averageTemp) {
        this.mEnable = enable;
        this.mAverageTemp = averageTemp;
    }

    public boolean getEnable() { return this.mEnable; }
    public double getAverageTemp() { return this.mAverageTemp; }

    final boolean mEnable;
    final double mAverageTemp;

    @Override
    public String toString() {
        return "Breeze{" +
            "mEnable=" + this.mEnable +
            ",mAverageTemp=" + this.mAverageTemp +
        "}";
    }
}
