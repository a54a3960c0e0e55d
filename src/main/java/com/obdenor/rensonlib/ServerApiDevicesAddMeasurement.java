/*
 * Carries no fields, so toString always returns ServerApiDevicesAddMeasurement{}.
 */
package com.obdenor.rensonlib;

public final class ServerApiDevicesAddMeasurement {

    @Override
    public String toString() {
        return "ServerApiDevicesAddMeasurement{" +
        "}";
    }
}
