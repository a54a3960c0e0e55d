/*
 * Holds one installation record: descriptive strings, an address, an installer, measurement data,
 * a list of state strings and an id, all fixed at construction. The nested ServerApiInstaller and
 * ServerApiMeasurementData objects let one instance carry a whole tree, which toString prints
 * recursively. Nothing is validated or copied, and each getter returns exactly the reference that
 * was passed in.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;
import java.util.Date;

public final class ServerApiInstallation
{
    final String mInformation;

    final String mWarrantyNumber;

    final String mProductFamilyName;

    final String mProductFamilyType;

    final ServerApiAddress mAddress;

    final Date mLastActivityDate;

    final ServerApiInstaller mInstaller;

    final String mCustomerName;

    final ServerApiMeasurementData mMeasurementData;

    /**
     * The constructor keeps the caller's list object itself, so later edits to that list show
     * through getStates.
     */
    final ArrayList<String> mStates;

    final String mStateInformation;

    final String mId;

    public ServerApiInstallation(
        String information,
        String warrantyNumber,
        String productFamilyName,
        String productFamilyType,
        ServerApiAddress address,
        Date lastActivityDate,
        ServerApiInstaller installer,
        String customerName,
        ServerApiMeasurementData measurementData,
        ArrayList<String> states,
        String stateInformation,
        String id)
    {
        this.mInformation = information;
        this.mWarrantyNumber = warrantyNumber;
        this.mProductFamilyName = productFamilyName;
        this.mProductFamilyType = productFamilyType;
        this.mAddress = address;
        // Date is mutable and is stored by reference, so changing the passed Date afterwards also
        // changes this record's last activity date.
        this.mLastActivityDate = lastActivityDate;
        this.mInstaller = installer;
        this.mCustomerName = customerName;
        this.mMeasurementData = measurementData;
        this.mStates = states;
        this.mStateInformation = stateInformation;
        this.mId = id;

    }

    public String getInformation()
    {
        return mInformation;
    }

    public String getWarrantyNumber()
    {
        return mWarrantyNumber;
    }

    public String getProductFamilyName()
    {
        return mProductFamilyName;
    }

    public String getProductFamilyType()
    {
        return mProductFamilyType;
    }

    public ServerApiAddress getAddress()
    {
        return mAddress;
    }

    public Date getLastActivityDate()
    {
        return mLastActivityDate;
    }

    public ServerApiInstaller getInstaller()
    {
        return mInstaller;
    }

    public String getCustomerName()
    {
        return mCustomerName;
    }

    public ServerApiMeasurementData getMeasurementData()
    {
        return mMeasurementData;
    }

    /**
     * Returns the same list instance that was stored, not a copy.
     */
    public ArrayList<String> getStates()
    {
        return mStates;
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
        // Each part is joined by string concatenation, so null fields appear as null and nested
        // objects use their own toString. For example, the installer prints as
        // ServerApiInstaller{...} inside this output, and the date prints through Date.toString.
        return "ServerApiInstallation" + "{" +
                "mInformation=" + mInformation + "," +
                "mWarrantyNumber=" + mWarrantyNumber + "," +
                "mProductFamilyName=" + mProductFamilyName + "," +
                "mProductFamilyType=" + mProductFamilyType + "," +
                "mAddress=" + mAddress + "," +
                "mLastActivityDate=" + mLastActivityDate + "," +
                "mInstaller=" + mInstaller + "," +
                "mCustomerName=" + mCustomerName + "," +
                "mMeasurementData=" + mMeasurementData + "," +
                "mStates=" + mStates + "," +
                "mStateInformation=" + mStateInformation + "," +
                "mId=" + mId +
                "}";
    }
}
