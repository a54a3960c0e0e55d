/*
 * Wraps one device id string, stored as given and returned unchanged by getDeviceId and by
 * toString.
 */
package com.obdenor.rensonlib;

public final class ServerApiDevicesAddMeasurementResponse {
    final String mDeviceId;

    public ServerApiDevicesAddMeasurementResponse(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    @Override
    public String toString() {
        return "ServerApiDevicesAddMeasurementResponse{" +
                "mDeviceId=" + mDeviceId +
        "}";
    }
}
