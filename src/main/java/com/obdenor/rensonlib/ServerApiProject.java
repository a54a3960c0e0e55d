/*
 * Holds one project record: name, last activity date, customer name, address, a device count, a
 * breakdown of device states, a report-readiness flag, state information and an id. All values are
 * set in the constructor, stored without checks or copies, and returned by reference from the
 * getters.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

public final class ServerApiProject
{
    final String mName;

    final Date mLastActivityDate;

    final String mCustomerName;

    final ServerApiAddress mAddress;

    /**
     * This total is kept separately from the per-state counts in mDeviceStates, and the
     * constructor does not compare it with their sum.
     */
    final int mNumberOfDevices;

    /**
     * Each entry pairs a state string with a device count; see ServerApiProjectDeviceState.
     */
    final ArrayList<ServerApiProjectDeviceState> mDeviceStates;

    final boolean mReadyToSendReports;

    final String mStateInformation;

    final String mId;

    public ServerApiProject(
        String name,
        Date lastActivityDate,
        String customerName,
        ServerApiAddress address,
        int numberOfDevices,
        ArrayList<ServerApiProjectDeviceState> deviceStates,
        boolean readyToSendReports,
        String stateInformation,
        String id)
    {
        this.mName = name;
        this.mLastActivityDate = lastActivityDate;
        this.mCustomerName = customerName;
        this.mAddress = address;
        this.mNumberOfDevices = numberOfDevices;
        this.mDeviceStates = deviceStates;
        this.mReadyToSendReports = readyToSendReports;
        this.mStateInformation = stateInformation;
        this.mId = id;
    }

    public String getName()
    {
        return mName;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getLastActivityDate()
    {
        return mLastActivityDate;
    }

    public String getCustomerName()
    {
        return mCustomerName;
    }

    public ServerApiAddress getAddress()
    {
        return mAddress;
    }

    public int getNumberOfDevices()
    {
        return mNumberOfDevices;
    }

    public ArrayList<ServerApiProjectDeviceState> getDeviceStates()
    {
        return mDeviceStates;
    }

    public boolean getReadyToSendReports()
    {
        return mReadyToSendReports;
    }

    public String getStateInformation()
    {
        return mStateInformation;
    }

    public String getId()
    {
        return mId;
    }

    @Override
    public String toString()
    {
        // Nested values print through their own toString, so the device states appear as a
        // bracketed list such as
        // [ServerApiProjectDeviceState{mDeviceState=...,mNumberOfDevices=2}].
        return "ServerApiProject" + "{" +
                "mName=" + mName + "," +
                "mLastActivityDate=" + mLastActivityDate + "," +
                "mCustomerName=" + mCustomerName + "," +
                "mAddress=" + mAddress + "," +
                "mNumberOfDevices=" + mNumberOfDevices + "," +
                "mDeviceStates=" + mDeviceStates + "," +
                "mReadyToSendReports=" + mReadyToSendReports + "," +
                "mStateInformation=" + mStateInformation + "," +
                "mId=" + mId +
                "}";
    }
}
