/*
 * Runs linking or monitoring of a home network behind a location permission check. Each entry
 * point wraps the presenter together with the network, a UI handler and the operation to run. Once
 * permission is granted, the wrapper shows linking and calls linkNetwork or monitorNetwork with a
 * fresh status callback. That callback records each status or error and posts one shared runnable
 * through the UI handler. The runnable hides linking and either reports the linked network to the
 * presenter or shows a failure.
 */
package com.rensalio.rensonshared.feature.linknetwork;

import android.app.Activity;

import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenterUtils;
import com.rensalio.rensonshared.feature.locationpermission.PresenterWrapper;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.WifiConnectionStatus;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;

class LinkNetworkMvpPresenterUtils {

    static <V extends LinkNetworkMvpView, P extends LinkNetworkMvpPresenter<V>> void linkNetwork(Activity activity, HomeNetwork homeNetwork, UIHandler uiHandler, P presenter) {
        LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, new LinkNetworkPresenterWrapper<>(presenter, Method.LINK, homeNetwork, uiHandler));
    }

    static <V extends LinkNetworkMvpView, P extends LinkNetworkMvpPresenter<V>> void monitorNetwork(Activity activity, HomeNetwork homeNetwork, UIHandler uiHandler, P presenter) {
        LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, new LinkNetworkPresenterWrapper<>(presenter, Method.MONITOR, homeNetwork, uiHandler));
    }

    /**
     * Selects which presenter call the wrapper makes after the permission grant.
     */
    private enum Method {
        LINK, MONITOR
    }

    private static class LinkNetworkPresenterWrapper<V extends LinkNetworkMvpView, P extends LinkNetworkMvpPresenter<V>> extends PresenterWrapper<V, P> {

        private final Method method;
        private final HomeNetwork homeNetwork;
        private final UIHandler uiHandler;

        private LinkNetworkPresenterWrapper(P presenter, Method method, HomeNetwork homeNetwork, UIHandler uiHandler) {
            super(presenter);
            this.method = method;
            this.homeNetwork = homeNetwork;
            this.uiHandler = uiHandler;
        }

        @Override
        public void locationPermissionGranted() {
            // Forwards the grant to the wrapped presenter's own hook before starting the
            // operation.
            super.locationPermissionGranted();
            getView().showLinking();
            switch (method) {
                case LINK:
                    presenter.linkNetwork(
                            homeNetwork.getInfo(),
                            homeNetwork.getCredentials(),
                            new NetworkConnectionCallback<>(homeNetwork, uiHandler, presenter));
                    break;
                case MONITOR:
                    presenter.monitorNetwork(
                            new NetworkConnectionCallback<>(homeNetwork, uiHandler, presenter));
                    break;
            }
        }
    }

    private static class NetworkConnectionCallback<V extends LinkNetworkMvpView, P extends LinkNetworkMvpPresenter<V>> extends WifiConnectionStatusCallback {

        private HomeNetwork network;
        private final UIHandler uiHandler;
        private P presenter;
        /**
         * These fields keep their values across callbacks. A later onSuccess clears error, so the
         * latest status decides the outcome.
         */
        private WifiConnectionStatusInfo statusInfo;
        private String error;
        /**
         * Reads the fields when it runs, not when it was posted, so several quick callbacks all
         * act on the latest status. Example: a success with SSID equal to the network name and
         * status CONNECTED gives networkLinked. The same SSID with any other status gives
         * showLinkingFailed(null).
         */
        private Runnable runnable = () -> {
            getView().hideLinking();
            if (error == null && isConnected()) {
                this.presenter.networkLinked(this.network);
            } else {
                // error is null here when the last report was a success that did not match, so the
                // view receives a null message.
                getView().showLinkingFailed(error);
            }
        };

        private NetworkConnectionCallback(HomeNetwork network, UIHandler uiHandler, P presenter) {
            this.network = network;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String description) {
            uiHandler.eLog(presenter, description);
            // statusInfo from an earlier success is kept, but a non-null error alone forces the
            // failure branch.
            error = description;
            // Each report posts the same runnable, so each report leads to one hideLinking and one
            // outcome.
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(WifiConnectionStatusInfo connectionStatusInfo) {
            uiHandler.dLog(presenter, "connectionStatusInfo = " + connectionStatusInfo);
            statusInfo = connectionStatusInfo;
            error = null;
            uiHandler.post(runnable);
        }

        private LinkNetworkMvpView getView() {
            return presenter.getView();
        }

        private boolean isConnected() {
            // Requires the reported SSID to match the home network name exactly and
            // case-sensitively, plus CONNECTED status; with no status yet the result is false.
            return statusInfo != null && statusInfo.getSsid().equals(network.getName()) && statusInfo.getStatus() == WifiConnectionStatus.CONNECTED;
        }
    }
}
