/*
 * Holds a weekly silent-mode schedule: an enable switch, a reduction amount, and one list of
 * SilentDaySettings time points for each weekday. The constructor stores every argument as given,
 * and each getter returns the field itself. The fields cannot be reassigned, but the lists stay
 * shared with whoever passed them in.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/** Silent settings.
  * 
  * Description of the Immutable Data class SilentSettings
 */
public final class SilentSettings {
    /** 
     * Whether you want to automatically lower the noise level
     */
    final boolean mEnable;

    /** 
     * By how much the noise level needs to be reduced
     */
    final double mReduction;

    /** 
     * Monday silent settings
     */
    final ArrayList<SilentDaySettings> mMonday;

    /** 
     * Tuesday silent settings
     */
    final ArrayList<SilentDaySettings> mTuesday;

    /** 
     * Wednesday silent settings
     */
    final ArrayList<SilentDaySettings> mWednesday;

    /** 
     * Thursday silent settings
     */
    final ArrayList<SilentDaySettings> mThursday;

    /** 
     * Friday silent settings
     */
    final ArrayList<SilentDaySettings> mFriday;

    /** 
     * Saturday silent settings
     */
    final ArrayList<SilentDaySettings> mSaturday;

    /** 
     * Sunday silent settings
     */
    final ArrayList<SilentDaySettings> mSunday;

    /**
     * Arguments are matched to fields by position, with the seven lists running Monday to Sunday;
     * swapping two day lists still compiles because they all share one type.
     */
    public SilentSettings(
        boolean enable,
        double reduction,
        ArrayList<SilentDaySettings> monday,
        ArrayList<SilentDaySettings> tuesday,
        ArrayList<SilentDaySettings> wednesday,
        ArrayList<SilentDaySettings> thursday,
        ArrayList<SilentDaySettings> friday,
        ArrayList<SilentDaySettings> saturday,
        ArrayList<SilentDaySettings> sunday
    ) {
        this.mEnable = enable;
        // The reduction is kept as given with no range check, so any double, including a negative
        // one, passes through unchanged.
        this.mReduction = reduction;
        // Each list is kept by reference, not copied. A later add to the caller's monday list also
        // shows up in getMonday, and a null list stays null.
        this.mMonday = monday;
        this.mTuesday = tuesday;
        this.mWednesday = wednesday;
        this.mThursday = thursday;
        this.mFriday = friday;
        this.mSaturday = saturday;
        this.mSunday = sunday;
    }

    public boolean getEnable() {
        return mEnable;
    }

    public double getReduction() {
        return mReduction;
    }

    public ArrayList<SilentDaySettings> getMonday() {
        return mMonday;
    }

    public ArrayList<SilentDaySettings> getTuesday() {
        return mTuesday;
    }

    public ArrayList<SilentDaySettings> getWednesday() {
        return mWednesday;
    }

    public ArrayList<SilentDaySettings> getThursday() {
        return mThursday;
    }

    public ArrayList<SilentDaySettings> getFriday() {
        return mFriday;
    }

    public ArrayList<SilentDaySettings> getSaturday() {
        return mSaturday;
    }

    public ArrayList<SilentDaySettings> getSunday() {
        return mSunday;
    }

    @Override
    public String toString() {
        // Each day list prints through ArrayList.toString, which calls SilentDaySettings.toString
        // for every element, giving for example
        // mMonday=[SilentDaySettings{mTime=...,mSilent=true}].
        return "SilentSettings{" +
                "mEnable=" + mEnable + "," +
                "mReduction=" + mReduction + "," +
                "mMonday=" + mMonday + "," +
                "mTuesday=" + mTuesday + "," +
                "mWednesday=" + mWednesday + "," +
                "mThursday=" + mThursday + "," +
                "mFriday=" + mFriday + "," +
                "mSaturday=" + mSaturday + "," +
                "mSunday=" + mSunday +
        "}";
    }
}
