/*
 * Holds a weekly ventilation schedule as seven lists of level changes, one per day from Monday to
 * Sunday. The constructor takes the lists in that fixed order and keeps the references. The
 * getters return those same list objects, so a caller that adds to getMonday() changes this
 * schedule. toString prints all seven lists via ArrayList.toString, which calls
 * VentilationScheduleLevelChange.toString on each entry.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * A weekly schedule
 */
public final class VentilationSchedule {

    /**
     * Each day list stores the caller's ArrayList as it is: it may be null or empty, and nothing
     * here sorts the entries or checks their times.
     */
    final ArrayList<VentilationScheduleLevelChange> mMonday;

    final ArrayList<VentilationScheduleLevelChange> mTuesday;

    final ArrayList<VentilationScheduleLevelChange> mWednesday;

    final ArrayList<VentilationScheduleLevelChange> mThursday;

    final ArrayList<VentilationScheduleLevelChange> mFriday;

    final ArrayList<VentilationScheduleLevelChange> mSaturday;

    final ArrayList<VentilationScheduleLevelChange> mSunday;

    /**
     * Parameters run Monday through Sunday and all seven share one type, so the compiler cannot
     * catch two swapped days, which would silently shift a day's changes.
     */
    public VentilationSchedule(final ArrayList<VentilationScheduleLevelChange> monday, final ArrayList<VentilationScheduleLevelChange> tuesday, final ArrayList<VentilationScheduleLevelChange> wednesday, final ArrayList<VentilationScheduleLevelChange> thursday, final ArrayList<VentilationScheduleLevelChange> friday, final ArrayList<VentilationScheduleLevelChange> saturday, final ArrayList<VentilationScheduleLevelChange> sunday) {
        mMonday = monday;
        mTuesday = tuesday;
        mWednesday = wednesday;
        mThursday = thursday;
        mFriday = friday;
        mSaturday = saturday;
        mSunday = sunday;
    }

    /**
     * @return Array of changes for Monday
     */
    public ArrayList<VentilationScheduleLevelChange> getMonday() {
        return mMonday;
    }

    /**
     * @return Array of changes for Tuesday
     */
    public ArrayList<VentilationScheduleLevelChange> getTuesday() {
        return mTuesday;
    }

    /**
     * @return Array of changes for Wednesday
     */
    public ArrayList<VentilationScheduleLevelChange> getWednesday() {
        return mWednesday;
    }

    /**
     * @return Array of changes for Thursday
     */
    public ArrayList<VentilationScheduleLevelChange> getThursday() {
        return mThursday;
    }

    /**
     * @return Array of changes for Friday
     */
    public ArrayList<VentilationScheduleLevelChange> getFriday() {
        return mFriday;
    }

    /**
     * @return Array of changes for Saturday
     */
    public ArrayList<VentilationScheduleLevelChange> getSaturday() {
        return mSaturday;
    }

    /**
     * @return Array of changes for Sunday
     */
    public ArrayList<VentilationScheduleLevelChange> getSunday() {
        return mSunday;
    }

    @Override
    public String toString() {
        return "VentilationSchedule{" +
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
