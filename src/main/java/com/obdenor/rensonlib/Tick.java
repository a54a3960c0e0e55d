package com.obdenor.rensonlib;

/** Description of a single diagram tick
  * 
  * Description of the Immutable Data class Tick
 */
public final class Tick {
    /** 
     * Minimum value
     */
    final int mMin;

    /** 
     * Maximum value
     */
    final int mMax;

    /** 
     * Label of this section
     */
    final String mLabel;

    /** 
     * Pollution level of this tick
     */
    final PollutionLevel mPollutionLevel;

    /**
     * Min and max are stored unchecked, so min greater than max is accepted as given.
     */
    public Tick(
        int min,
        int max,
        String label,
        PollutionLevel pollutionLevel
    ) {
        this.mMin = min;
        this.mMax = max;
        this.mLabel = label;
        this.mPollutionLevel = pollutionLevel;
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * The pollution level is separate from min and max; nothing here derives one from the other.
     */
    public PollutionLevel getPollutionLevel() {
        return mPollutionLevel;
    }

    @Override
    public String toString() {
        return "Tick{" +
                "mMin=" + mMin + "," +
                "mMax=" + mMax + "," +
                "mLabel=" + mLabel + "," +
                "mPollutionLevel=" + mPollutionLevel +
        "}";
    }
}
