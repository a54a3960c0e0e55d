/*
 * Types a discovered device can have: HEALTHBOX3 or UNKNOWN.
 */
package com.obdenor.rensonlib;

public enum DiscoveredDeviceType {
    HEALTHBOX3,
    UNKNOWN
}
