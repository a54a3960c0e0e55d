/*
 * The time is stored as raw text, with no parsing or format check. The level is a double with no
 * range check, and both fields are final.
 */
package com.obdenor.rensonlib;

/**
 * A time - level pair of a day program.
 */
public final class ProgramDaySettings {
    
    /*package*/ final String mTime;

    
    /*package*/ final double mLevel;

    /**
     * Accepts any string, including null, for the time.
     */
    public ProgramDaySettings(
            String time,
            double level) {
        this.mTime = time;
        this.mLevel = level;
    }

    public String getTime() {
        return this.mTime;
    }

    public double getLevel() {
        return this.mLevel;
    }

    @Override
    public String toString() {
        return "ProgramDaySettings{" +
                "mTime=" + mTime +
                "," + "mLevel=" + mLevel +
                "}";
    }
}
