/*
 * Drives a two-stage flow: join a device's own Wi-Fi access point, link a home network to it, and
 * on Android 9 and older reconnect to the home network afterwards. Connection results arrive
 * through networkConnected, networkConnectionFailed and networkConnectionTimedOut. These tell the
 * access point apart from the home network by comparing the reported configuration with the stored
 * one. Linking and monitoring go through LinkNetworkMvpPresenterUtils, which waits for location
 * permission and then calls the subclass's linkNetwork or monitorNetwork; a confirmed link ends in
 * networkLinked.
 */
package com.rensalio.rensonshared.feature.linknetwork;

import android.app.Activity;
import android.net.wifi.WifiConfiguration;
import android.os.Build;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.feature.connectnetwork.ConnectNetworkMvpPresenter;
import com.rensalio.rensonshared.feature.connectnetwork.ConnectNetworkMvpPresenterUtils;
import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenterUtils;
import com.rensalio.rensonshared.feature.locationpermission.PresenterWrapper;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.model.network.WifiSecurity;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.WifiUtils;

public abstract class BaseLinkPresenter<V extends BaseLinkView> extends BaseMvpPresenter<V> implements ConnectNetworkMvpPresenter<V>, LinkNetworkMvpPresenter<V> {

    /**
     * Configuration used to join the device access point. It is set only by
     * connectNetwork(Activity, String) below API 29, so on newer levels it stays null.
     */
    private WifiConfiguration wifiConfiguration;

    protected BaseLinkPresenter(Class<V> viewType) {
        super(viewType);
    }

    @Override
    public final void networkConnected(WifiConfiguration config) {
        // This is a reference comparison, so only the exact object passed to connect counts as the
        // access point. A match means the phone is on the device network and linking can start;
        // any other config is reported by its SSID without quotes.
        if (config == wifiConfiguration) {
            getView().startLinkingNetwork();
        } else {
            getView().showNetworkConnected(WifiUtils.unquotedSsid(config.SSID));
        }
    }

    @Override
    public final void networkConnectionFailed(WifiConfiguration config, WifiUtils.ConnectResult error) {
        // A failure to reach the access point is shown as a disconnected access point, without the
        // error detail.
        if (config == wifiConfiguration) {
            getView().showAccessPointDisconnected();
        } else {
            getView().showNetworkConnectionFailed(WifiUtils.unquotedSsid(config.SSID), error);
        }
    }

    @Override
    public final void networkConnectionTimedOut(WifiConfiguration config, long timeout) {
        if (config == wifiConfiguration) {
            getView().showAccessPointDisconnected();
        } else {
            getView().showNetworkConnectionTimeout(WifiUtils.unquotedSsid(config.SSID), timeout);
        }
    }

    @Override
    public final void networkLinked(HomeNetwork homeNetwork) {
        getView().showLinked(homeNetwork);
        if (Build.VERSION.SDK_INT < 29) {
            // only reconnect to home network if on Android 9 or older
            getView().startConnectingNetwork();
        }
    }

    /**
     * Joins the home network, passing its stored password only when it is secure; the result comes
     * back through the connection callbacks above.
     */
    public final void connectNetwork(Activity activity, HomeNetwork homeNetwork) {
        if (homeNetwork.isSecure()) {
            ConnectNetworkMvpPresenterUtils.connectSecure(activity, homeNetwork, homeNetwork.getCredentials().getPassword(), this);
        } else {
            ConnectNetworkMvpPresenterUtils.connect(activity, homeNetwork, this);
        }
    }

    protected final void connectNetwork(Activity activity, String deviceNetworkName) {
        // From API 29 the app does not join the access point itself. It asks for location
        // permission and then only checks whether the phone is already on that SSID.
        if (Build.VERSION.SDK_INT < 29) {
            // use older API
            wifiConfiguration = WifiUtils.getMatchingConfiguration(deviceNetworkName);
            if (wifiConfiguration == null) {
                // no saved configuration yet: set up an open one
                wifiConfiguration = WifiUtils.setupConfiguration(deviceNetworkName, WifiSecurity.NONE);
            }
            // Storing the configuration before connecting lets the callbacks recognize this
            // connection by identity.
            ConnectNetworkMvpPresenterUtils.connect(activity, wifiConfiguration, this);
        } else {
            // use new API
            LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, new BaseLinkPresenterWrapper<>(this, deviceNetworkName));
        }
    }

    protected final void linkNetwork(Activity activity, HomeNetwork homeNetwork, UIHandler uiHandler) {
        LinkNetworkMvpPresenterUtils.linkNetwork(activity, homeNetwork, uiHandler, this);
    }

    protected final void monitorNetwork(Activity activity, HomeNetwork homeNetwork, UIHandler uiHandler) {
        LinkNetworkMvpPresenterUtils.monitorNetwork(activity, homeNetwork, uiHandler, this);
    }

    /**
     * No-op hook that runs first when either permission wrapper receives a grant.
     */
    @Override
    public void locationPermissionGranted() {
        // to be overridden
    }

    private static class BaseLinkPresenterWrapper<V extends BaseLinkView> extends PresenterWrapper<V, BaseLinkPresenter<V>> {

        private final String deviceNetworkName;

        private BaseLinkPresenterWrapper(BaseLinkPresenter<V> presenter, String deviceNetworkName) {
            super(presenter);
            this.deviceNetworkName = deviceNetworkName;
        }

        @Override
        public void locationPermissionGranted() {
            super.locationPermissionGranted();
            // Decides by the currently connected SSID: on the device network linking starts,
            // otherwise the user is told the access point is not connected.
            if (WifiUtils.isConnectedWifiSsid(deviceNetworkName)) {
                getView().startLinkingNetwork();
            } else {
                getView().showAccessPointDisconnected();
            }
        }
    }
}
