/*
 * Holds one constellation measurement item: a state, a control type, an integer opening and an
 * output id. All four are final fields set once in the constructor and read back through plain
 * getters.
 */
package com.obdenor.rensonlib;

public final class MeasurementConstellationItem {
    
    /*package*/ final MeasurementConstellationItemState mState;

    
    /*package*/ final ControlType mControlType;

    
    /*package*/ final int mOpening;

    
    /*package*/ final String mOutputId;

    /**
     * Stores the arguments as given, with no null or range checks, so any int opening is accepted.
     */
    public MeasurementConstellationItem(
            MeasurementConstellationItemState state,
            ControlType controlType,
            int opening,
            String outputId) {
        this.mState = state;
        this.mControlType = controlType;
        this.mOpening = opening;
        this.mOutputId = outputId;
    }

    public MeasurementConstellationItemState getState() {
        return this.mState;
    }

    public ControlType getControlType() {
        return this.mControlType;
    }

    public int getOpening() {
        return this.mOpening;
    }

    public String getOutputId() {
        return this.mOutputId;
    }

    @Override
    public String toString() {
        // Builds debug text listing all four fields, and a null field appears as the text null.
        return "MeasurementConstellationItem{" +
                "mState=" + mState +
                "," + "mControlType=" + mControlType +
                "," + "mOpening=" + mOpening +
                "," + "mOutputId=" + mOutputId +
                "}";
    }
}
