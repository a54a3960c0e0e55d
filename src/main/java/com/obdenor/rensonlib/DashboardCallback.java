/*
 * Receives either a finished Dashboard or an error text paired with a host reachability status.
 */
package com.obdenor.rensonlib;

/**
 * Callback for dashboard results.
 */
public abstract class DashboardCallback {
    public abstract void onSuccess(Dashboard response);

    public abstract void onError(String error, HostReachabilityStatus reachabilityStatus);
}
