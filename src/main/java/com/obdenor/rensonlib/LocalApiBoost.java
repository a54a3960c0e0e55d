/*
 * Boost settings: an enable flag, a double level and two int counters, timeout and remaining, all
 * fixed at construction.
 */
package com.obdenor.rensonlib;

public final class LocalApiBoost {
    
    final boolean mEnable;
    /**
     * No range check is made on level, timeout or remaining, so negative or zero values are stored
     * as given.
     */
    final double mLevel;
    final int mTimeout;
    final int mRemaining;
    
    public LocalApiBoost(boolean mEnable, double mLevel, int mTimeout, int mRemaining) {
        this.mEnable = mEnable;
        this.mLevel = mLevel;
        this.mTimeout = mTimeout;
        this.mRemaining = mRemaining;
    }
    
    public boolean getEnable() {
        return this.mEnable;
    }
    
    public double getLevel() {
        return this.mLevel;
    }
    
    public int getTimeout() {
        return this.mTimeout;
    }
    
    public int getRemaining() {
        return this.mRemaining;
    }
    
    @Override
    public String toString() {
        return "LocalApiBoost{mEnable=" + this.mEnable + ",mLevel=" + this.mLevel + ",mTimeout=" + this.mTimeout + ",mRemaining=" + this.mRemaining + "}";
    }
}
