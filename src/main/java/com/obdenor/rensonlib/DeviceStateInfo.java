/*
 * Wraps a single DeviceState in a final field; toString gives, for example,
 * DeviceStateInfo{mState=MANUAL} for MANUAL.
 */
package com.obdenor.rensonlib;

public final class DeviceStateInfo {
    
    final DeviceState mState;
    
    public DeviceStateInfo(DeviceState mState) {
        this.mState = mState;
    }
    
    public DeviceState getState() {
        return this.mState;
    }
    
    @Override
    public String toString() {
        return "DeviceStateInfo{mState=" + this.mState + "}";
    }
}
