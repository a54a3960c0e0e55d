/*
 * Weekly program made of an enable flag and seven lists of day entries, Monday to Sunday, each
 * holding time-level pairs for that day. The constructor takes the lists in weekday order and
 * keeps them as given, and the getters hand back those same lists. Because all days are parameters
 * of one type, swapping two arguments still compiles.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ProgramSettings {
    
    /*package*/ final boolean mEnable;

    
    /*package*/ final ArrayList<ProgramDaySettings> mMonday;

    
    /*package*/ final ArrayList<ProgramDaySettings> mTuesday;

    
    /*package*/ final ArrayList<ProgramDaySettings> mWednesday;

    
    /*package*/ final ArrayList<ProgramDaySettings> mThursday;

    
    /*package*/ final ArrayList<ProgramDaySettings> mFriday;

    
    /*package*/ final ArrayList<ProgramDaySettings> mSaturday;

    
    /*package*/ final ArrayList<ProgramDaySettings> mSunday;

    /**
     * Pass the lists from Monday first to Sunday last; a null or empty list is stored unchanged,
     * so readers must allow for both.
     */
    public ProgramSettings(
            boolean enable,
            ArrayList<ProgramDaySettings> monday,
            ArrayList<ProgramDaySettings> tuesday,
            ArrayList<ProgramDaySettings> wednesday,
            ArrayList<ProgramDaySettings> thursday,
            ArrayList<ProgramDaySettings> friday,
            ArrayList<ProgramDaySettings> saturday,
            ArrayList<ProgramDaySettings> sunday) {
        this.mEnable = enable;
        this.mMonday = monday;
        this.mTuesday = tuesday;
        this.mWednesday = wednesday;
        this.mThursday = thursday;
        this.mFriday = friday;
        this.mSaturday = saturday;
        this.mSunday = sunday;
    }

    /**
     * The enable flag is stored apart from the lists, so a disabled program can still carry day
     * entries.
     */
    public boolean getEnable() {
        return this.mEnable;
    }

    public ArrayList<ProgramDaySettings> getMonday() {
        return this.mMonday;
    }

    public ArrayList<ProgramDaySettings> getTuesday() {
        return this.mTuesday;
    }

    public ArrayList<ProgramDaySettings> getWednesday() {
        return this.mWednesday;
    }

    public ArrayList<ProgramDaySettings> getThursday() {
        return this.mThursday;
    }

    public ArrayList<ProgramDaySettings> getFriday() {
        return this.mFriday;
    }

    public ArrayList<ProgramDaySettings> getSaturday() {
        return this.mSaturday;
    }

    public ArrayList<ProgramDaySettings> getSunday() {
        return this.mSunday;
    }

    @Override
    public String toString() {
        // Each day list prints through ArrayList.toString, which calls toString on every entry.
        return "ProgramSettings{" +
                "mEnable=" + mEnable +
                "," + "mMonday=" + mMonday +
                "," + "mTuesday=" + mTuesday +
                "," + "mWednesday=" + mWednesday +
                "," + "mThursday=" + mThursday +
                "," + "mFriday=" + mFriday +
                "," + "mSaturday=" + mSaturday +
                "," + "mSunday=" + mSunday +
                "}";
    }
}
