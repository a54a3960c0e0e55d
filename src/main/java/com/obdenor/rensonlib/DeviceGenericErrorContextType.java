package com.obdenor.rensonlib;

/**
 * Tells how to read DeviceGenericError.mContext: device, valve or collector.
 */
public enum DeviceGenericErrorContextType {
    DEVICE,
    VALVE,
    COLLECTOR,
    UNKNOWN
}
