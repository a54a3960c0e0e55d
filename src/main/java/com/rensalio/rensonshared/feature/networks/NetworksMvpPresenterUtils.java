/*
 * Runs a home network scan for any NetworksMvpPresenter: scanHomeNetworks shows the scanning state
 * and gives the presenter a callback. When the scan reports back, the callback stores the result
 * and posts one runnable through the UIHandler. That runnable hides scanning and then either shows
 * the networks, keeping the strongest entry per name, or passes the error to scanningFailed.
 */
package com.rensalio.rensonshared.feature.networks;

import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.model.network.Network;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.WifiNetworksCallback;
import com.obdenor.rensonlib.WifiScannedNetworkInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworksMvpPresenterUtils {

    /*
        Public API
     */

    public static <V extends NetworksMvpView, P extends NetworksMvpPresenter<V>> void scanHomeNetworks(UIHandler uiHandler, final P presenter) {
        presenter.getView().showScanning();
        // A new callback is created for each scan, so its error and result fields start empty.
        presenter.scanHomeNetworks(new HomeNetworksCallback<>(uiHandler, presenter));
    }

    /*
        Inner classes
     */

    private static class HomeNetworksCallback<V extends NetworksMvpView, P extends NetworksMvpPresenter<V>> extends WifiNetworksCallback {

        private final UIHandler uiHandler;
        private final P presenter;

        private String error;
        private List<WifiScannedNetworkInfo> scannedNetworks;

        private Runnable callbackRunnable = new Runnable() {
            @Override
            public void run() {
                // Hide scanning
                presenter.getView().hideScanning();

                // Handle error
                if (error == null) {
                    // Show networks
                    presenter.getView().showNetworks(getNetworks());
                } else {
                    presenter.scanningFailed(error);
                }
            }
        };

        private HomeNetworksCallback(UIHandler uiHandler, P presenter) {
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, error);

            this.error = error;
            this.scannedNetworks = new ArrayList<>();

            uiHandler.post(callbackRunnable);
        }

        @Override
        public void onSuccess(ArrayList<WifiScannedNetworkInfo> scannedNetworks) {
            uiHandler.dLog(presenter, "networks = " + scannedNetworks);

            this.scannedNetworks = scannedNetworks;

            uiHandler.post(callbackRunnable);
        }

        private Collection<Network> getNetworks() {
            // Keyed by name to drop duplicates; for example, two scans named Home keep only the
            // stronger one. Values come back in name order, and the adapter re-sorts them.
            Map<String, Network> networksByName = new TreeMap<>();

            HomeNetwork network;
            Network currentNetwork;
            for (WifiScannedNetworkInfo scannedNetworkInfo : scannedNetworks) {
                network = new HomeNetwork(scannedNetworkInfo);

                currentNetwork = networksByName.get(network.getName());
                // For the first scan of a name currentNetwork is null, so that entry is stored
                // only if hasStrongerSignalThan(null) returns true.
                if (network.hasStrongerSignalThan(currentNetwork)) {
                    networksByName.put(network.getName(), network);
                }
            }

            return networksByName.values();
        }
    }
}
