package com.obdenor.rensonlib;

/**
 * Daily silent period
 */
public final class VentilationDailySilentPeriod {

    final String mFrom;

    final String mTo;

    /**
     * Both times stay as raw strings. Nothing here parses them or checks that from comes before
     * to, so a period that wraps past midnight is stored as given.
     */
    public VentilationDailySilentPeriod(final String from, final String to) {
        mFrom = from;
        mTo = to;
    }

    /**
     * @return Start of the period
     */
    public String getFrom() {
        return mFrom;
    }

    /**
     * @return End of the period
     */
    public String getTo() {
        return mTo;
    }

    @Override
    public String toString() {
        return "VentilationDailySilentPeriod{" +
                "mFrom=" + mFrom + "," +
                "mTo=" + mTo +
                "}";
    }
}
