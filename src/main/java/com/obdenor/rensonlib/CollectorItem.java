package com.obdenor.rensonlib;

import java.util.HashMap;

/**
 * Immutable holder of a map from string keys to Double values, plus a single double. The map is
 * the caller's instance, so later changes to it show through the getter. ConductanceInfo keys
 * these items by string.
 */
public final class CollectorItem {
    public CollectorItem(HashMap<String, Double> cIj, double cAi) {
        this.mCIj = cIj;
        this.mCAi = cAi;
    }

    public HashMap<String, Double> getCIj() {
        return this.mCIj;
    }

    public double getCAi() {
        return this.mCAi;
    }

    final HashMap<String, Double> mCIj;
    final double mCAi;

    @Override
    public String toString() {
        return "CollectorItem{" +
            "mCIj=" + this.mCIj +
            ",mCAi=" + this.mCAi +
        "}";
    }
}
