/*
 * One timestamped double value. The Date is stored and returned as the same object, so changing it
 * later moves the point.
 */
package com.obdenor.rensonlib;

import java.util.Date;

public final class GraphPoint {
    
    final Date mTimestamp;
    final double mValue;
    
    public GraphPoint(Date mTimestamp, double mValue) {
        this.mTimestamp = mTimestamp;
        this.mValue = mValue;
    }
    
    public Date getTimestamp() {
        return this.mTimestamp;
    }
    
    public double getValue() {
        return this.mValue;
    }
    
    @Override
    public String toString() {
        return "GraphPoint{mTimestamp=" + this.mTimestamp + ",mValue=" + this.mValue + "}";
    }
}
