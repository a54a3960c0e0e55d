package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Wraps a list of CalibrationValveMeasuredRate entries. toString relies on ArrayList formatting,
 * so two entries print as [CalibrationValveMeasuredRate{...}, CalibrationValveMeasuredRate{...}].
 */
public final class CalibrationValveMeasuredRates {
    public CalibrationValveMeasuredRates(ArrayList<CalibrationValveMeasuredRate> measRate) {
        this.mMeasRate = measRate;
    }

    public ArrayList<CalibrationValveMeasuredRate> getMeasRate() { return this.mMeasRate; }

    final ArrayList<CalibrationValveMeasuredRate> mMeasRate;

    @Override
    public String toString() {
        return "CalibrationValveMeasuredRates{" +
            "mMeasRate=" + this.mMeasRate +
        "}";
    }
}
