package com.obdenor.rensonlib;

import java.util.ArrayList;

/**
 * The Class WifiNetworksCallback. Callback for fetching the available WiFi networks
 */
public abstract class WifiNetworksCallback {
    /**
     * Gets called when networks are fetched.
     *
     * @param wifiScannedNetworkInfos The found networks
     */
    public abstract void onSuccess(ArrayList<WifiScannedNetworkInfo> wifiScannedNetworkInfos);

    /**
     * Gets called on an error
     *
     * @param errorMessage Descriptive error message
     */
    public abstract void onError(String errorMessage);
}
