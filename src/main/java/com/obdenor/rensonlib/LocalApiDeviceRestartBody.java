/*
 * Immutable body holding one boolean, returned by getForceRecalibration and printed by toString
 * as, for example, mForceRecalibration=true.
 */
package com.obdenor.rensonlib;

public final class LocalApiDeviceRestartBody {
    final boolean mForceRecalibration;

    public LocalApiDeviceRestartBody(boolean mForceRecalibration) {
        this.mForceRecalibration = mForceRecalibration;
    }

    public boolean getForceRecalibration() {
        return mForceRecalibration;
    }

    @Override
    public String toString() {
        return "LocalApiDeviceRestartBody{"
            + "mForceRecalibration=" + mForceRecalibration
            + "}";
    }
}
