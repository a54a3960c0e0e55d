/*
 * Describes one decision parameter by id and label together with its selectable options, all
 * stored once in the constructor and returned by getters.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * Parameter describing a decision.
 */
public final class DecisionParameter {
    /** Identifier of the parameter. */
    final String mId;

    /** Label of the parameter. */
    final String mLabel;

    final ArrayList<DecisionOption> mOptions;

    public DecisionParameter(String id, String label, ArrayList<DecisionOption> options) {
        this.mId = id;
        this.mLabel = label;
        this.mOptions = options;
    }

    public String getId() {
        return this.mId;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public ArrayList<DecisionOption> getOptions() {
        return this.mOptions;
    }

    @Override
    public String toString() {
        // Options print through DecisionOption.toString, so one option with id a and label A shows
        // as mOptions=[DecisionOption{mId=a,mLabel=A}].
        return "DecisionParameter{" +
                "mId=" + mId + "," +
                "mLabel=" + mLabel + "," +
                "mOptions=" + mOptions +
                "}";
    }
}
