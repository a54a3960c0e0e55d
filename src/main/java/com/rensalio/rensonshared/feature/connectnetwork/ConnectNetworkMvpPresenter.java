/*
 * Presenter contract for joining a Wi-Fi network: it adds three outcome callbacks to the
 * location-permission presenter, and each callback receives the configuration that was attempted.
 */
package com.rensalio.rensonshared.feature.connectnetwork;

import android.net.wifi.WifiConfiguration;

import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenter;
import com.rensalio.rensonshared.util.WifiUtils;

public interface ConnectNetworkMvpPresenter<V extends ConnectNetworkMvpView> extends LocationPermissionMvpPresenter<V> {

    void networkConnected(WifiConfiguration wifiConfiguration);

    void networkConnectionFailed(WifiConfiguration wifiConfiguration,
                                 WifiUtils.ConnectResult connectResult);

    /**
     * connectionDuration is the time limit that ran out, in milliseconds; WifiConnector passes its
     * 15-second maximum.
     */
    void networkConnectionTimedOut(WifiConfiguration wifiConfiguration, long connectionDuration);

}
