/*
 * The two overrides pass the base class's connect and monitor requests to the library, while the
 * package-private methods are what LinkDeviceFragment calls. The linking and monitoring entry
 * points stop any current library monitoring before they hand over to the base class.
 * restartLinking decides between a permanent failure and another connection attempt, based on
 * whether the phone is still on the device's access point.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import android.app.Activity;

import com.rensalio.rensonshared.feature.linknetwork.BaseLinkPresenter;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.WifiUtils;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiNetworkConnectCredentials;
import com.obdenor.rensonlib.WifiScannedNetworkInfo;

import javax.inject.Inject;

/**
 * Connects ObdenorConsumerLib to the shared linking flow in BaseLinkPresenter.
 */
class LinkDevicePresenter extends BaseLinkPresenter<LinkDeviceView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    @Inject
    LinkDevicePresenter() {
        super(LinkDeviceView.class);
    }

    @Override
    public void linkNetwork(WifiScannedNetworkInfo scanInfo, WifiNetworkConnectCredentials credentials,
                               WifiConnectionStatusCallback callback) {
        // Asks the library to connect the device to the scanned network with the given
        // credentials; progress comes back through the callback.
        obdenorConsumerLib.connectWifiNetwork(scanInfo, credentials, callback);
    }

    @Override
    public void monitorNetwork(WifiConnectionStatusCallback callback) {
        obdenorConsumerLib.monitorWifiNetworkState(callback);
    }

    void linkNetwork(Activity activity, HomeNetwork homeNetwork) {
        // Stops the library's current monitoring before the base class starts the link.
        obdenorConsumerLib.stopMonitoringWifiNetworkState();
        super.linkNetwork(activity, homeNetwork, uiHandler);
    }

    void monitorNetwork(Activity activity, HomeNetwork homeNetwork) {
        // Same order as linkNetwork: stop first, then let the base class begin monitoring.
        obdenorConsumerLib.stopMonitoringWifiNetworkState();
        super.monitorNetwork(activity, homeNetwork, uiHandler);
    }

    void restartLinking(Activity activity, String deviceNetworkName) {
        // If the current Wi-Fi SSID matches deviceNetworkName, the phone is still on the device's
        // access point after the failure, so the failure is reported as final; otherwise the base
        // class reconnects to that access point.
        if (WifiUtils.isConnectedWifiSsid(deviceNetworkName)) {
            getView().showLinkingFailedPermanently();
        }
        else {
            super.connectNetwork(activity, deviceNetworkName);
        }
    }

    void startLinking(Activity activity, String deviceNetworkName) {
        // Unlike restartLinking, reconnects without checking the current network.
        super.connectNetwork(activity, deviceNetworkName);
    }

    void stopMonitoringNetwork() {
        obdenorConsumerLib.stopMonitoringWifiNetworkState();
    }
}
