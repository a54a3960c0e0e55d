/*
 * Pairs a device state string with the number of devices in that state; a ServerApiProject holds a
 * list of these.
 */
package com.obdenor.rensonlib;

public final class ServerApiProjectDeviceState
{
    final String mDeviceState;

    final int mNumberOfDevices;

    public ServerApiProjectDeviceState(
        String deviceState,
        int numberOfDevices)
    {
        this.mDeviceState = deviceState;
        this.mNumberOfDevices = numberOfDevices;
    }

    public String getDeviceState()
    {
        return mDeviceState;
    }

    public int getNumberOfDevices()
    {
        return mNumberOfDevices;
    }

    @Override
    public String toString()
    {
        // For example, a null state with a zero count prints as
        // ServerApiProjectDeviceState{mDeviceState=null,mNumberOfDevices=0}.
        return "ServerApiProjectDeviceState" + "{" +
                "mDeviceState=" + mDeviceState + "," +
                "mNumberOfDevices=" + mNumberOfDevices +
                "}";
    }
}
