package com.obdenor.rensonlib;

/**
 * Change in the schedule
 */
public final class VentilationScheduleLevelChange {

    final String mTime;

    final double mLevel;

    /**
     * The time is an unparsed string and the level an unchecked double, so any format or range is
     * accepted here.
     */
    public VentilationScheduleLevelChange(final String time, final double level) {
        mTime = time;
        mLevel = level;
    }

    /**
     * @return Time in day on which this level needs to be applied
     */
    public String getTime() {
        return mTime;
    }

    /**
     * @return Ventilation level to apply
     */
    public double getLevel() {
        return mLevel;
    }

    @Override
    public String toString() {
        return "VentilationScheduleLevelChange{" +
                "mTime=" + mTime + "," +
                "mLevel=" + mLevel +
                "}";
    }
}
