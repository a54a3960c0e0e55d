/*
 * Holds the measurement results of an installation as a list of per-output flow results.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class ServerApiMeasurementData
{
    final ArrayList<ServerApiMeasurementDataOutputFlowResult> mOutputFlowResults;

    public ServerApiMeasurementData(
        ArrayList<ServerApiMeasurementDataOutputFlowResult> outputFlowResults)
    {
        // The list is stored by reference and may be null, in which case toString prints
        // mOutputFlowResults=null.
        this.mOutputFlowResults = outputFlowResults;
    }

    public ArrayList<ServerApiMeasurementDataOutputFlowResult> getOutputFlowResults()
    {
        return mOutputFlowResults;
    }

    @Override
    public String toString()
    {
        return "ServerApiMeasurementData" + "{" +
                "mOutputFlowResults=" + mOutputFlowResults +
                "}";
    }
}
