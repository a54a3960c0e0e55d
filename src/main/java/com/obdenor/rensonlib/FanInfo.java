/*
 * Four double readings (voltage, pressure, flow and power), fixed at construction with no range
 * check. The code states no units for them.
 */
package com.obdenor.rensonlib;

public final class FanInfo {
    
    final double mVoltage;
    final double mPressure;
    final double mFlow;
    final double mPower;
    
    public FanInfo(double mVoltage, double mPressure, double mFlow, double mPower) {
        this.mVoltage = mVoltage;
        this.mPressure = mPressure;
        this.mFlow = mFlow;
        this.mPower = mPower;
    }
    
    public double getVoltage() {
        return this.mVoltage;
    }
    
    public double getPressure() {
        return this.mPressure;
    }
    
    public double getFlow() {
        return this.mFlow;
    }
    
    public double getPower() {
        return this.mPower;
    }
    
    @Override
    public String toString() {
        // Doubles print through Java's default conversion, so 12 shows as 12.0 and NaN shows as
        // NaN.
        return "FanInfo{mVoltage=" + this.mVoltage + ",mPressure=" + this.mPressure + ",mFlow=" + this.mFlow + ",mPower=" + this.mPower + "}";
    }
}
