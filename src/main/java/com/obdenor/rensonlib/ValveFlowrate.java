package com.obdenor.rensonlib;

/**
 * Target flowrate of a valve
 */
public final class ValveFlowrate {

    final String mValve;

    final int mSubzone;

    final double mFlowrate;

    /**
     * There is no range check, so a negative flowrate or subzone is stored unchanged. The valve is
     * kept only as an identifier string.
     */
    public ValveFlowrate(final String valve, final int subzone, final double flowrate) {
        mValve = valve;
        mSubzone = subzone;
        mFlowrate = flowrate;
    }

    /**
     * Returns the valve
     *
     * @return The valve identifier
     */
    public String getValve() {
        return mValve;
    }

    /**
     * Returns the subzone
     *
     * @return The subzone
     */
    public int getSubzone() {
        return mSubzone;
    }

    /**
     * Returns the flowrate
     *
     * @return Target flowrate of this valve
     */
    public double getFlowrate() {
        return mFlowrate;
    }

    /**
     * Doubles print in Java's default form, for example 12.5 or 1.0E-4.
     */
    @Override
    public String toString() {
        return "ValveFlowrate{mValve=" + mValve
                + ",mSubzone=" + mSubzone
                + ",mFlowrate=" + mFlowrate + "}";
    }
}
