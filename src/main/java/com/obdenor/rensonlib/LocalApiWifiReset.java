package com.obdenor.rensonlib;

/**
 * Reset Wi-Fi Configuration on the device
 */
@SuppressWarnings("UnusedDeclaration")
public final class LocalApiWifiReset {

    /**
     * Holds no state; every instance prints the class name and braces.
     */
    public LocalApiWifiReset() {
    }

    @Override
    public String toString() {
        return "LocalApiWifiReset{" +
                "}";
    }
}
