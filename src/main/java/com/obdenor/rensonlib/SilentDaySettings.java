package com.obdenor.rensonlib;

/** Silent settings for a point in time of a day.
  * 
  * Description of the Immutable Data class SilentDaySettings
 */
public final class SilentDaySettings {
    /** 
     * Time of the setting
     */
    final String mTime;

    /** 
     * Whether silent mode is on or off
     */
    final boolean mSilent;

    /**
     * Time is kept as an unchecked string; nothing here parses or validates it.
     */
    public SilentDaySettings(
        String time,
        boolean silent
    ) {
        this.mTime = time;
        this.mSilent = silent;
    }

    public String getTime() {
        return mTime;
    }

    public boolean getSilent() {
        return mSilent;
    }

    @Override
    public String toString() {
        return "SilentDaySettings{" +
                "mTime=" + mTime + "," +
                "mSilent=" + mSilent +
        "}";
    }
}
