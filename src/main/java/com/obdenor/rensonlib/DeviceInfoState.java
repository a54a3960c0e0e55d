/*
 * Snapshot of a device state: two integer counters, a ValveFlowrate list and a list of strings.
 * All are fixed at construction and returned as stored.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class DeviceInfoState {
    
    final DeviceState mId;
    /**
     * Progress and remaining are plain ints, and no range check is made on them here.
     */
    final int mProgress;
    final int mRemaining;
    final ArrayList<ValveFlowrate> mSetRate;
    final ArrayList<String> mMeasValve;
    
    public DeviceInfoState(DeviceState mId, int mProgress, int mRemaining, ArrayList<ValveFlowrate> mSetRate, ArrayList<String> mMeasValve) {
        this.mId = mId;
        this.mProgress = mProgress;
        this.mRemaining = mRemaining;
        // Both lists are kept by reference, so the caller's later edits to them show through the
        // getters.
        this.mSetRate = mSetRate;
        this.mMeasValve = mMeasValve;
    }
    
    public DeviceState getId() {
        return this.mId;
    }
    
    public int getProgress() {
        return this.mProgress;
    }
    
    public int getRemaining() {
        return this.mRemaining;
    }
    
    public ArrayList<ValveFlowrate> getSetRate() {
        return this.mSetRate;
    }
    
    public ArrayList<String> getMeasValve() {
        return this.mMeasValve;
    }
    
    @Override
    public String toString() {
        return "DeviceInfoState{mId=" + this.mId + ",mProgress=" + this.mProgress + ",mRemaining=" + this.mRemaining + ",mSetRate=" + this.mSetRate + ",mMeasValve=" + this.mMeasValve + "}";
    }
}
