package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Thin immutable wrapper around a list of valve strings, used as the valves part of
 * CalibrationStartInfo. The list itself stays mutable and shared with the caller.
 */
public final class CalibrationValves {
    public CalibrationValves(ArrayList<String> valves) {
        this.mValves = valves;
    }

    public ArrayList<String> getValves() { return this.mValves; }

    final ArrayList<String> mValves;

    @Override
    public String toString() {
        return "CalibrationValves{" +
            "mValves=" + this.mValves +
        "}";
    }
}
