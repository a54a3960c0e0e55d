package com.obdenor.rensonlib;

/**
 * The Class ZoneHistoryCallback. Callback for retrieving the history of a zone
 */
public abstract class ZoneHistoryCallback {
    /**
     * Gets called when the zone history is retrieved successfully
     *
     * @param zoneHistory Requested zoneHistory object
     */
    public abstract void onSuccess(ZoneHistory zoneHistory);

    /**
     * Gets called on an error
     *
     * @param errorMessage Descriptive error message
     * @param hostReachabilityStatus Reachability status
     */
    public abstract void onError(String errorMessage, HostReachabilityStatus hostReachabilityStatus);
}
