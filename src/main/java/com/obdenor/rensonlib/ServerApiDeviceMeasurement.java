/*
 * Groups three parts of one measurement: the device, the measurement details and the customer. The
 * constructor stores each part by reference with no null check. toString embeds each part's own
 * toString, so the output grows with everything nested beneath.
 */
package com.obdenor.rensonlib;

public final class ServerApiDeviceMeasurement {
    final ServerApiDeviceMeasurementDevice mDevice;

    final ServerApiDeviceMeasurementInfo mMeasurementInfo;

    final ServerApiDeviceMeasurementCustomer mCustomer;

    public ServerApiDeviceMeasurement(ServerApiDeviceMeasurementDevice device, ServerApiDeviceMeasurementInfo measurementInfo, ServerApiDeviceMeasurementCustomer customer) {
        this.mDevice = device;
        this.mMeasurementInfo = measurementInfo;
        this.mCustomer = customer;
    }

    public ServerApiDeviceMeasurementDevice getDevice() {
        return mDevice;
    }

    public ServerApiDeviceMeasurementInfo getMeasurementInfo() {
        return mMeasurementInfo;
    }

    public ServerApiDeviceMeasurementCustomer getCustomer() {
        return mCustomer;
    }

    @Override
    public String toString() {
        // A null part prints as null, for example mCustomer=null, instead of throwing.
        return "ServerApiDeviceMeasurement{" +
                "mDevice=" + mDevice + "," +
                "mMeasurementInfo=" + mMeasurementInfo + "," +
                "mCustomer=" + mCustomer +
        "}";
    }
}
