/*
 * Severity levels for device errors; ordinals follow the declaration order.
 */
package com.obdenor.rensonlib;

public enum DeviceErrorSeverity {
    CRITICAL,
    WARNING,
    UNKNOWN
}
