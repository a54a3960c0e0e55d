/*
 * Two-valued enum marking a device as available or unavailable.
 */
package com.obdenor.rensonlib;

public enum DeviceAvailability {
    AVAILABLE,

    UNAVAILABLE,
}
