/*
 * Presenter side of linking. linkNetwork sends scanned network info and credentials with a status
 * callback, monitorNetwork only watches status, and networkLinked receives the home network once
 * that callback confirms the connection.
 */
package com.rensalio.rensonshared.feature.linknetwork;

import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenter;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiNetworkConnectCredentials;
import com.obdenor.rensonlib.WifiScannedNetworkInfo;

interface LinkNetworkMvpPresenter<V extends LinkNetworkMvpView> extends LocationPermissionMvpPresenter<V> {

    void linkNetwork(WifiScannedNetworkInfo information, WifiNetworkConnectCredentials credentials, WifiConnectionStatusCallback callbackListener);

    void monitorNetwork(WifiConnectionStatusCallback wifiConnectionStatusCallback);

    void networkLinked(HomeNetwork homeNetwork);
}
