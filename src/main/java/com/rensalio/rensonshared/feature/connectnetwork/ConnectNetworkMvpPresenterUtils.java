/*
 * Starts a Wi-Fi connection for a presenter, but only once location permission is granted. Each
 * connect variant wraps the presenter and its target in a private wrapper and hands that wrapper
 * to the location-permission check. The target is either a ready WifiConfiguration or a Network
 * with an optional password. When permission is granted, the wrapper resolves the configuration
 * and runs a WifiConnector with itself as the listener. It then forwards the connector's events to
 * the presenter and, for progress, straight to the presenter's view.
 */
package com.rensalio.rensonshared.feature.connectnetwork;

import android.app.Activity;
import android.net.wifi.WifiConfiguration;

import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenterUtils;
import com.rensalio.rensonshared.feature.locationpermission.PresenterWrapper;
import com.rensalio.rensonshared.model.network.Network;
import com.rensalio.rensonshared.util.WifiUtils;

public class ConnectNetworkMvpPresenterUtils {

    public static <V extends ConnectNetworkMvpView, P extends ConnectNetworkMvpPresenter<V>> void connect(Activity activity, WifiConfiguration wifiConfiguration, P presenter) {
        LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, new ConnectNetworkPresenterWrapper<>(presenter, wifiConfiguration));
    }

    public static <V extends ConnectNetworkMvpView, P extends ConnectNetworkMvpPresenter<V>> void connect(Activity activity, Network network, P presenter) {
        // This variant is for an open network, so a null password is passed on to WifiConnector.
        LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, new ConnectNetworkPresenterWrapper<>(presenter, network, null));
    }

    public static <V extends ConnectNetworkMvpView, P extends ConnectNetworkMvpPresenter<V>> void connectSecure(Activity activity, Network network, CharSequence password, P presenter) {
        LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, new ConnectNetworkPresenterWrapper<>(presenter, network, password));
    }

    /**
     * Acts as the permission-grant receiver and as the connection listener for a single attempt,
     * so the presenter never sees WifiConnector directly.
     */
    private static class ConnectNetworkPresenterWrapper<V extends ConnectNetworkMvpView, P extends ConnectNetworkMvpPresenter<V>>
            extends PresenterWrapper<V, P> implements WifiConnector.WifiConnectionListener {

        private Network network;
        private WifiConfiguration wifiConfiguration;
        private final CharSequence password;

        /**
         * A configuration supplied directly carries no password, so password is fixed to null.
         */
        private ConnectNetworkPresenterWrapper(P presenter, WifiConfiguration wifiConfiguration) {
            super(presenter);
            this.wifiConfiguration = wifiConfiguration;
            this.password = null;
        }

        /**
         * A Network target leaves wifiConfiguration unset until permission is granted.
         */
        private ConnectNetworkPresenterWrapper(P presenter, Network network, CharSequence password) {
            super(presenter);
            this.network = network;
            this.password = password;
        }

        @Override
        public void onConnected(String connectedSsid) {
            presenter.networkConnected(wifiConfiguration);
        }

        @Override
        public void onConnectingChanged(boolean connecting) {
            // Reads the SSID from wifiConfiguration, so this relies on locationPermissionGranted
            // having set that field before the connector starts reporting.
            if (connecting) presenter.getView().showConnectingNetwork(WifiUtils.unquotedSsid(wifiConfiguration.SSID));
            else presenter.getView().hideConnectingNetwork();
        }

        @Override
        public void onConnectionFailed(WifiUtils.ConnectResult connectResult) {
            presenter.networkConnectionFailed(wifiConfiguration, connectResult);
        }

        @Override
        public void onConnectionTimeout(long connectionDuration) {
            presenter.networkConnectionTimedOut(wifiConfiguration, connectionDuration);
        }

        @Override
        public void locationPermissionGranted() {
            // Lets the base wrapper run its own grant handling before the connection starts.
            super.locationPermissionGranted();
            // For Network targets the configuration is taken from the network only at grant time;
            // a configuration already given is kept.
            if (wifiConfiguration == null) {
                if (network != null) {
                    wifiConfiguration = network.getWifiConfiguration();
                }
            }
            // A fresh connector is created for each grant, so every attempt gets its own timers
            // and timedOut flag.
            new WifiConnector(this).connect(wifiConfiguration, password);
        }

    }

}
