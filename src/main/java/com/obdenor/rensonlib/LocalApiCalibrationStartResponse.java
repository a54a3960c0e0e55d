/*
 * Immutable holder for a subtype, a state and an error list. The constructor sets all three, each
 * getter returns its value unchanged, and toString joins them as name=value pairs.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class LocalApiCalibrationStartResponse {
    final HealthBox3Type mSubtype;
    final DeviceInfoState mState;
    /**
     * The list reference is stored as given rather than copied, so getError returns the caller's
     * own list, and later changes to that list show through.
     */
    final ArrayList<LocalApiDeviceGenericError> mError;

    public LocalApiCalibrationStartResponse(
            HealthBox3Type subtype,
            DeviceInfoState state,
            ArrayList<LocalApiDeviceGenericError> error) {
        this.mSubtype = subtype;
        this.mState = state;
        this.mError = error;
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

    @Override
    public String toString() {
        return "LocalApiCalibrationStartResponse{"
            + "mSubtype=" + mSubtype
            + ",mState=" + mState
            + ",mError=" + mError
            + "}";
    }
}
