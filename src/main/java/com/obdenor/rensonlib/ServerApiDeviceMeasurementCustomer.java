package com.obdenor.rensonlib;

/**
 * The customer part of a device measurement. No member of it is read in this app.
 */
public final class ServerApiDeviceMeasurementCustomer {
}
