/*
 * Immutable result for one output: an opening number, an output id string, whether a valve is
 * present, and a state string.
 */
package com.obdenor.rensonlib;

public final class ServerApiMeasurementDataOutputFlowResult
{
    /**
     * A plain int with no range check, so zero or negative values are kept as given.
     */
    final int mOpeningNumber;

    final String mHealthboxOutputId;

    final boolean mHasValve;

    final String mState;

    public ServerApiMeasurementDataOutputFlowResult(
        int openingNumber,
        String healthboxOutputId,
        boolean hasValve,
        String state)
    {
        this.mOpeningNumber = openingNumber;
        this.mHealthboxOutputId = healthboxOutputId;
        this.mHasValve = hasValve;
        this.mState = state;
    }

    public int getOpeningNumber()
    {
        return mOpeningNumber;
    }

    public String getHealthboxOutputId()
    {
        return mHealthboxOutputId;
    }

    public boolean getHasValve()
    {
        return mHasValve;
    }

    public String getState()
    {
        return mState;
    }

    @Override
    public String toString()
    {
        // For example, opening 2 with a valve and no id or state prints
        // ServerApiMeasurementDataOutputFlowResult{mOpeningNumber=2,mHealthboxOutputId=null,mHasValve=true,mState=null}.
        return "ServerApiMeasurementDataOutputFlowResult" + "{" +
                "mOpeningNumber=" + mOpeningNumber + "," +
                "mHealthboxOutputId=" + mHealthboxOutputId + "," +
                "mHasValve=" + mHasValve + "," +
                "mState=" + mState +
                "}";
    }
}
