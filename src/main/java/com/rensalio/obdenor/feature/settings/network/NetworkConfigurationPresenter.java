/*
 * Fills the network settings screen for the linked device, either from live device queries or from
 * the cloud record. When the device is available, three asynchronous requests run in a fixed
 * chain: network connection info, then connected device info, then Wi‑Fi access point status. Each
 * request is started only from the previous step's success branch. Each callback stores its result
 * or error in its own fields and posts a runnable through uiHandler, which reads those fields and
 * updates the view. Loading stays shown across the chain and is cleared by the first failure or by
 * the last step.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.text.TextUtils;

import com.rensalio.obdenor.feature.base.availability.BaseAvailabilityMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.NetworkConnectionInfo;
import com.obdenor.rensonlib.NetworkConnectionInfoCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.WifiAccessPointStatusCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;

import javax.inject.Inject;

class NetworkConfigurationPresenter extends BaseAvailabilityMvpPresenter<NetworkConfigurationView> {

    @Inject UIHandler uiHandler;
    @Inject ObdenorConsumerLib obdenorConsumerLib;

    /**
     * uiHandler and obdenorConsumerLib are filled by field injection after this constructor
     * returns, so they are still null while it runs.
     */
    @Inject
    NetworkConfigurationPresenter() {
        super(NetworkConfigurationView.class);
    }

    void loadNetworkConfiguration(DeviceAvailability deviceAvailability) {
        // Read up front because both branches need it: the live path keeps it for IP and MAC
        // fallbacks, and the other path takes all its values from it.
        final CloudDevice cloudDevice = obdenorConsumerLib.getLinkedDevice();

        // Only AVAILABLE starts live queries; any other availability value takes the cloud branch.
        if (deviceAvailability == DeviceAvailability.AVAILABLE) {
            getView().showLoading(true);
            // Returns at once; the reply arrives later on the callback, which starts the rest of
            // the chain.
            obdenorConsumerLib.getNetworkConnectionInfo(new NetworkConfigurationCallback(cloudDevice));
        } else {
            // Information in this case is shown based on cloud values.
            getView().showLoading(false);
            // For an offline cloud device only the status and online flag are set, and connection
            // type and addresses are left as they were.
            if (!cloudDevice.getIsOnline()) {
                getView().showStatus(NetworkConfigurationStatus.OFFLINE);
                getView().showDeviceOnline(false);
            } else {
                getView().showConnectionType(ConnectionType.fromRensonlibEquivalent(cloudDevice.getConnectionType()));
                getView().showStatus(NetworkConfigurationStatus.ONLINE);
                getView().showIpAddress(cloudDevice.getIpaddress());
                getView().showMacAddress(cloudDevice.getMacaddress());
                getView().showDeviceOnline(true);
            }
        }
    }

    /**
     * First link of the chain; it keeps the cloud device so that empty addresses in the live reply
     * can fall back to cloud values.
     */
    private class NetworkConfigurationCallback extends NetworkConnectionInfoCallback {

        private final CloudDevice cloudDevice;

        /**
         * Only one of these is set per reply, and the runnable tells success from failure by
         * whether networkConnectionInfo is non-null, so a success carrying null is shown as an
         * error with a null message.
         */
        private String error;
        private NetworkConnectionInfo networkConnectionInfo;

        private NetworkConfigurationCallback(CloudDevice cloudDevice) {
            this.cloudDevice = cloudDevice;
        }

        @Override
        public void onNetworkConnectionInfoError(String error) {
            uiHandler.eLog(NetworkConfigurationPresenter.this, error);
            this.error = error;
            // The view is updated only inside the posted runnable, not in this callback itself.
            uiHandler.post(runnable);
        }

        @Override
        public void onNetworkConnectionInfoSuccess(NetworkConnectionInfo networkConnectionInfo) {
            uiHandler.dLog(NetworkConfigurationPresenter.this, "networkConnectionInfo = " + networkConnectionInfo);
            this.networkConnectionInfo = networkConnectionInfo;
            uiHandler.post(runnable);
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (networkConnectionInfo == null) {
                    getView().showLoading(false);
                    getView().showLoadingError(error);
                } else {
                    getView().showConnectionType(ConnectionType.fromRensonlibEquivalent(networkConnectionInfo.getConnectionType()));
                    getView().showHomeNetworkName(networkConnectionInfo.getNetworkName());
                    getView().showIpAddress(networkConnectionInfo.getIpaddress());
                    getView().showIpAddress(getIpaddress());
                    getView().showMacAddress(getMacaddress());
                    getView().showStatus(NetworkConfigurationStatus.fromRensonlibEquivalent(networkConnectionInfo.getStatus()));
                    getView().showNetworkSpeed(NetworkSpeed.fromRensonlibEquivalent(networkConnectionInfo.getNetworkSpeed()));
                    getView().showSignalStrength(SignalStrength.fromRensonlibEquivalent(networkConnectionInfo.getNetworkSignal()));

                    // Reached only on success; loading stays on until DeviceNetworkCallback
                    // finishes.
                    obdenorConsumerLib.getConnectedDeviceInformation(new ConnectedDeviceCallback());
                }
            }
        };

        //Returns the value from the networkConnectionInfo, or the cloud device's value
        //when that one is empty.
        private String getIpaddress() {
            // TextUtils.isEmpty counts both null and "" as empty, so either one lets the cloud
            // value win, while any non-empty live value is kept.
            final String ipaddress = networkConnectionInfo.getIpaddress();
            return TextUtils.isEmpty(ipaddress) ? cloudDevice.getIpaddress() : ipaddress;
        }

        //Returns the value from the networkConnectionInfo, or the cloud device's value
        //when that one is empty.
        private String getMacaddress() {
            final String macaddress = networkConnectionInfo.getMacaddress();
            return TextUtils.isEmpty(macaddress) ? cloudDevice.getMacaddress() : macaddress;
        }
    }

    /**
     * Second link: it shows the warranty number from the hardware info and, on success, requests
     * the Wi‑Fi access point status.
     */
    private class ConnectedDeviceCallback extends ConnectedDeviceInfoCallback {

        private String error;
        private ConnectedDeviceInfo connectedDeviceInfo;

        @Override
        public void onError(String error) {
            uiHandler.eLog(NetworkConfigurationPresenter.this, error);
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(ConnectedDeviceInfo connectedDeviceInfo) {
            uiHandler.dLog(NetworkConfigurationPresenter.this, "connectedDeviceInfo = " + connectedDeviceInfo);
            this.connectedDeviceInfo = connectedDeviceInfo;
            uiHandler.post(runnable);
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // On failure the chain stops here and loading is cleared, so the Wi‑Fi step never
                // runs.
                if (connectedDeviceInfo == null) {
                    getView().showLoading(false);
                    getView().showLoadingError(error);
                } else {
                    getView().showWarrantyNumber(connectedDeviceInfo.getHardwareInfo().getWarrantyNumber());
                    obdenorConsumerLib.getWifiAccessPointStatus(new DeviceNetworkCallback());
                }
            }
        };
    }

    /**
     * Last link, and the only callback whose runnable clears loading on both success and failure.
     */
    private class DeviceNetworkCallback extends WifiAccessPointStatusCallback {

        private String error;
        private WifiAccessPointStatusInfo wifiAccessPointStatusInfo;

        @Override
        public void onError(String error) {
            uiHandler.eLog(NetworkConfigurationPresenter.this, error);
            this.error = error;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(WifiAccessPointStatusInfo wifiAccessPointStatusInfo) {
            uiHandler.dLog(NetworkConfigurationPresenter.this, "wifiAccessPointStatusInfo = " + wifiAccessPointStatusInfo );
            this.wifiAccessPointStatusInfo = wifiAccessPointStatusInfo;
            uiHandler.post(runnable);

        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getView().showLoading(false);
                if (wifiAccessPointStatusInfo == null) {
                    getView().showLoadingError(error);
                } else {
                    getView().showDeviceNetworkName(wifiAccessPointStatusInfo.getSsid());
                }
            }
        };
    }
}
