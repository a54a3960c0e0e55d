/*
 * Immutable snapshot of a device: subtype, state, error list, fan info, a power reading and
 * conductance info. The constructor stores each value, and each getter returns it unchanged.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class LocalApiDeviceInfo {
    final HealthBox3Type mSubtype;
    final DeviceInfoState mState;
    final ArrayList<LocalApiDeviceGenericError> mError;
    final FanInfo mFan;
    /**
     * As a primitive double this value can't be null, and toString prints it in Java's default
     * format, for example 12.5 or 0.0.
     */
    final double mPower;
    final ConductanceInfo mConductance;

    public LocalApiDeviceInfo(
            HealthBox3Type mSubtype,
            DeviceInfoState mState,
            ArrayList<LocalApiDeviceGenericError> mError,
            FanInfo mFan,
            double mPower,
            ConductanceInfo mConductance) {
        // The parameters carry the field names, so the this. prefix is needed for each assignment
        // to reach the field.
        this.mSubtype = mSubtype;
        this.mState = mState;
        // The error list is kept by reference, not copied, so getError exposes the caller's list.
        this.mError = mError;
        this.mFan = mFan;
        this.mPower = mPower;
        this.mConductance = mConductance;
    }

    public HealthBox3Type getSubtype() {
        return mSubtype;
    }

    public DeviceInfoState getState() {
        return mState;
    }

    public ArrayList<LocalApiDeviceGenericError> getError() {
        return mError;
    }

    public FanInfo getFan() {
        return mFan;
    }

    public double getPower() {
        return mPower;
    }

    public ConductanceInfo getConductance() {
        return mConductance;
    }

    @Override
    public String toString() {
        return "LocalApiDeviceInfo{"
            + "mSubtype=" + mSubtype
            + ",mState=" + mState
            + ",mError=" + mError
            + ",mFan=" + mFan
            + ",mPower=" + mPower
            + ",mConductance=" + mConductance
            + "}";
    }
}
