/*
 * Pairs two strings, an IP and a WiFi SSID, fixed at construction. toString prints them as
 * DeviceNetworkInfo{mIp=...,mWifiSsid=...}, showing a null field as null.
 */
package com.obdenor.rensonlib;

public final class DeviceNetworkInfo {
    
    final String mIp;
    final String mWifiSsid;
    
    public DeviceNetworkInfo(String mIp, String mWifiSsid) {
        this.mIp = mIp;
        this.mWifiSsid = mWifiSsid;
    }
    
    public String getIp() {
        return this.mIp;
    }
    
    public String getWifiSsid() {
        return this.mWifiSsid;
    }
    
    @Override
    public String toString() {
        return "DeviceNetworkInfo{mIp=" + this.mIp + ",mWifiSsid=" + this.mWifiSsid + "}";
    }
}
