/*
 * Loads the Wi-Fi status in two steps, one after the other: the access point status first, then,
 * from inside its callback, the connection status. The second callback carries the first result
 * forward and posts a runnable to the UIHandler that hands both to presenter.wifiStatusLoaded. An
 * error at either step is logged and replaced by an info with UNKNOWN status, so the chain still
 * reaches wifiStatusLoaded.
 */
package com.rensalio.rensonshared.feature.wifistatus;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.WifiAccessPointStatus;
import com.obdenor.rensonlib.WifiAccessPointStatusCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;
import com.obdenor.rensonlib.WifiConnectionStatus;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;

public class WifiStatusMvpPresenterUtils {

    public static <V extends WifiStatusMvpView, P extends WifiStatusMvpPresenter<V>> void loadWifiMode(UIHandler uiHandler, P presenter) {
        presenter.loadAccessPointStatus(new AccessPointStatusCallback<>(uiHandler, presenter));
    }

    private static class AccessPointStatusCallback<V extends WifiStatusMvpView, P extends WifiStatusMvpPresenter<V>> extends WifiAccessPointStatusCallback {

        private final UIHandler uiHandler;
        private final P presenter;

        private AccessPointStatusCallback(UIHandler uiHandler, P presenter) {
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, error);
            // An access point failure does not stop the chain: an info with UNKNOWN status and an
            // empty string is passed on, and the connection status is still requested.
            presenter.loadConnectionStatus(new NetworkStatusCallback<>(new WifiAccessPointStatusInfo(WifiAccessPointStatus.UNKNOWN, ""), uiHandler, presenter));
        }

        @Override
        public void onSuccess(WifiAccessPointStatusInfo wifiAccessPointStatusInfo) {
            uiHandler.dLog(presenter, "wifiAccessPointStatusInfo = " + wifiAccessPointStatusInfo);
            // This request is made directly from the access point callback; only the connection
            // callback posts to the UIHandler.
            presenter.loadConnectionStatus(new NetworkStatusCallback<>(wifiAccessPointStatusInfo, uiHandler, presenter));
        }
    }

    private static class NetworkStatusCallback<V extends WifiStatusMvpView, P extends WifiStatusMvpPresenter<V>> extends WifiConnectionStatusCallback {

        private final WifiAccessPointStatusInfo accessPointStatusInfo;
        private final UIHandler uiHandler;
        private final P presenter;

        /**
         * Set by onError or onSuccess just before posting, then read by the runnable.
         */
        private WifiConnectionStatusInfo clientStatus;

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                presenter.wifiStatusLoaded(accessPointStatusInfo, clientStatus);
            }
        };

        private NetworkStatusCallback(WifiAccessPointStatusInfo accessPointStatusInfo, UIHandler uiHandler, P presenter) {
            this.accessPointStatusInfo = accessPointStatusInfo;
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, error);
            // On failure the connection info becomes an empty string, UNKNOWN status and false, so
            // the presenter still gets both values.
            clientStatus = new WifiConnectionStatusInfo("", WifiConnectionStatus.UNKNOWN, false);
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(WifiConnectionStatusInfo wifiConnectionStatusInfo) {
            uiHandler.dLog(presenter, "wifiConnectionStatusInfo = " + wifiConnectionStatusInfo);
            clientStatus = wifiConnectionStatusInfo;
            uiHandler.post(runnable);
        }
    }
}
