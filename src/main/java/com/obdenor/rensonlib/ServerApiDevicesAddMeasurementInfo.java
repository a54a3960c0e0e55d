/*
 * Bundles an installer company user id with a full device measurement. Both are stored by
 * reference with no null check. toString nests the entire measurement, so the output includes the
 * device, its address and all the measurement data.
 */
package com.obdenor.rensonlib;

public final class ServerApiDevicesAddMeasurementInfo {
    final String mInstallerCompanyUserId;

    final ServerApiDeviceMeasurement mDeviceMeasurement;

    public ServerApiDevicesAddMeasurementInfo(String installerCompanyUserId, ServerApiDeviceMeasurement deviceMeasurement) {
        this.mInstallerCompanyUserId = installerCompanyUserId;
        this.mDeviceMeasurement = deviceMeasurement;
    }

    public String getInstallerCompanyUserId() {
        return mInstallerCompanyUserId;
    }

    public ServerApiDeviceMeasurement getDeviceMeasurement() {
        return mDeviceMeasurement;
    }

    @Override
    public String toString() {
        return "ServerApiDevicesAddMeasurementInfo{" +
                "mInstallerCompanyUserId=" + mInstallerCompanyUserId + "," +
                "mDeviceMeasurement=" + mDeviceMeasurement +
        "}";
    }
}
