package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Immutable pairing of a valve identifier with a list of Double subzone values. The list is the
 * caller's own instance, and CalibrationValveMeasuredRates collects these entries.
 */
public final class CalibrationValveMeasuredRate {
    public CalibrationValveMeasuredRate(String valve, ArrayList<Double> subzone) {
        this.mValve = valve;
        this.mSubzone = subzone;
    }

    public String getValve() { return this.mValve; }
    public ArrayList<Double> getSubzone() { return this.mSubzone; }

    final String mValve;
    final ArrayList<Double> mSubzone;

    @Override
    public String toString() {
        return "CalibrationValveMeasuredRate{" +
            "mValve=" + this.mValve +
            ",mSubzone=" + this.mSubzone +
        "}";
    }
}
