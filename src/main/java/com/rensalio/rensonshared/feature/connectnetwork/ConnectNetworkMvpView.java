/*
 * View contract for a Wi-Fi connect flow: a progress indicator that is shown and hidden around the
 * attempt, plus displays for success, failure with its result, and timeout with the elapsed limit,
 * each given the SSID.
 */
package com.rensalio.rensonshared.feature.connectnetwork;

import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpView;
import com.rensalio.rensonshared.util.WifiUtils;

public interface ConnectNetworkMvpView extends LocationPermissionMvpView {

    void showConnectingNetwork(String ssid);

    void hideConnectingNetwork();

    void showNetworkConnected(String ssid);

    void showNetworkConnectionFailed(String ssid, WifiUtils.ConnectResult connectResult);

    void showNetworkConnectionTimeout(String ssid, long connectionDuration);

}
