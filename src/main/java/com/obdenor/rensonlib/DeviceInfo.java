/*
 * Groups a HealthBox3Type, a DeviceState and a list of ValveFlowrate values, all set once in the
 * constructor.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class DeviceInfo {
    
    final HealthBox3Type mType;
    final DeviceState mState;
    final ArrayList<ValveFlowrate> mSetRate;
    
    public DeviceInfo(HealthBox3Type mType, DeviceState mState, ArrayList<ValveFlowrate> mSetRate) {
        this.mType = mType;
        this.mState = mState;
        // The list reference is kept, not copied; a null list is stored as null, and getSetRate
        // returns it.
        this.mSetRate = mSetRate;
    }
    
    public HealthBox3Type getType() {
        return this.mType;
    }
    
    public DeviceState getState() {
        return this.mState;
    }
    
    public ArrayList<ValveFlowrate> getSetRate() {
        return this.mSetRate;
    }
    
    @Override
    public String toString() {
        return "DeviceInfo{mType=" + this.mType + ",mState=" + this.mState + ",mSetRate=" + this.mSetRate + "}";
    }
}
