/*
 * Device type values, with UNKNOWN as the last member.
 */
package com.obdenor.rensonlib;

public enum DeviceType {
    HEALTHBOX3,
    QSTREAM,
    UNKNOWN
}
