/*
 * Immutable trio of strings for the device clock's time, date and timezone, set in the constructor
 * and returned unchanged by the getters.
 */
package com.obdenor.rensonlib;

public final class LocalApiDeviceGlobalDateTime {
    final String mTime;
    final String mDate;
    final String mTimezone;

    public LocalApiDeviceGlobalDateTime(
            String mTime,
            String mDate,
            String mTimezone) {
        // The parameters shadow the fields, so this. is required for these assignments to reach
        // the fields.
        this.mTime = mTime;
        this.mDate = mDate;
        this.mTimezone = mTimezone;
    }

    /** Time of the device clock */
    public String getTime() {
        return mTime;
    }

    /** Date of the device clock */
    public String getDate() {
        return mDate;
    }

    /** Timezone of the device */
    public String getTimezone() {
        return mTimezone;
    }

    @Override
    public String toString() {
        return "LocalApiDeviceGlobalDateTime{"
            + "mTime=" + mTime
            + ",mDate=" + mDate
            + ",mTimezone=" + mTimezone
            + "}";
    }
}
