package com.obdenor.rensonlib;

import java.util.HashMap;

/**
 * Immutable holder of a string-keyed map of CollectorItem entries plus two doubles. toString uses
 * HashMap formatting, {key=CollectorItem{...}}, whose entry order is not defined, so printed
 * output may list collectors in any order.
 */
public final class ConductanceInfo {
    public ConductanceInfo(HashMap<String, CollectorItem> cCollector, double cOut, double cLeak) {
        this.mCCollector = cCollector;
        this.mCOut = cOut;
        this.mCLeak = cLeak;
    }

    public HashMap<String, CollectorItem> getCCollector() {
        return this.mCCollector;
    }

    public double getCOut() {
        return this.mCOut;
    }

    public double getCLeak() {
        return this.mCLeak;
    }

    final HashMap<String, CollectorItem> mCCollector;
    final double mCOut;
    final double mCLeak;

    @Override
    public String toString() {
        return "ConductanceInfo{" +
            "mCCollector=" + this.mCCollector +
            ",mCOut=" + this.mCOut +
            ",mCLeak=" + this.mCLeak +
        "}";
    }
}
