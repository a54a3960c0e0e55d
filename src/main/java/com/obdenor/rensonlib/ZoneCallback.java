package com.obdenor.rensonlib;

/**
 * The Class ZoneCallback. Callback for retrieving a zone
 */
public abstract class ZoneCallback {
    /**
     * Gets called when the zone is retrieved successfully
     *
     * @param zone Requested zone object
     */
    public abstract void onSuccess(Zone zone);

    /**
     * Gets called on an error
     *
     * @param errorMessage Descriptive error message
     * @param hostReachabilityStatus Reachability status
     */
    public abstract void onError(String errorMessage, HostReachabilityStatus hostReachabilityStatus);
}
