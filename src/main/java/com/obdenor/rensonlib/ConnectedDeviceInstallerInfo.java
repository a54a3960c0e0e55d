package com.obdenor.rensonlib;

/**
 * Same shape as ConnectedDeviceInfo, but it carries a DeviceHardwareInstallerInfo in the hardware
 * slot; ConnectedDeviceInstallerInfoCallback.onSuccess delivers it. The DeviceInfo and
 * DeviceNetworkInfo parts are the same types as in ConnectedDeviceInfo, so code reading them works
 * for either aggregate, while hardware access differs by type.
 */
public final class ConnectedDeviceInstallerInfo {
    public ConnectedDeviceInstallerInfo(DeviceHardwareInstallerInfo hardwareInfo, DeviceInfo deviceInfo, DeviceNetworkInfo networkInfo) {
        this.mHardwareInfo = hardwareInfo;
        this.mDeviceInfo = deviceInfo;
        this.mNetworkInfo = networkInfo;
    }

    public DeviceHardwareInstallerInfo getHardwareInfo() { return this.mHardwareInfo; }
    public DeviceInfo getDeviceInfo() { return this.mDeviceInfo; }
    public DeviceNetworkInfo getNetworkInfo() { return this.mNetworkInfo; }

    final DeviceHardwareInstallerInfo mHardwareInfo;
    final DeviceInfo mDeviceInfo;
    final DeviceNetworkInfo mNetworkInfo;

    @Override
    public String toString() {
        return "ConnectedDeviceInstallerInfo{" +
            "mHardwareInfo=" + this.mHardwareInfo +
            ",mDeviceInfo=" + this.mDeviceInfo +
            ",mNetworkInfo=" + this.mNetworkInfo +
        "}";
    }
}
