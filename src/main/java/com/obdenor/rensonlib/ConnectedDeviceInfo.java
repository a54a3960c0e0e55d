package com.obdenor.rensonlib;

/**
 * Aggregate delivered to ConnectedDeviceInfoCallback.onSuccess that joins hardware, general device
 * and network information, so a single callback can return all three. The parts are held as given
 * with no null checks, and toString concatenates each part's own string form.
 */
public final class ConnectedDeviceInfo {
    public ConnectedDeviceInfo(DeviceHardwareInfo hardwareInfo, DeviceInfo deviceInfo, DeviceNetworkInfo networkInfo) {
        this.mHardwareInfo = hardwareInfo;
        this.mDeviceInfo = deviceInfo;
        this.mNetworkInfo = networkInfo;
    }

    public DeviceHardwareInfo getHardwareInfo() { return this.mHardwareInfo; }
    public DeviceInfo getDeviceInfo() { return this.mDeviceInfo; }
    public DeviceNetworkInfo getNetworkInfo() { return this.mNetworkInfo; }

    final DeviceHardwareInfo mHardwareInfo;
    final DeviceInfo mDeviceInfo;
    final DeviceNetworkInfo mNetworkInfo;

    @Override
    public String toString() {
        return "ConnectedDeviceInfo{" +
            "mHardwareInfo=" + this.mHardwareInfo +
            ",mDeviceInfo=" + this.mDeviceInfo +
            ",mNetworkInfo=" + this.mNetworkInfo +
        "}";
    }
}
