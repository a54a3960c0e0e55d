/*
 * Adds a discovered device to the user's account. It connects to the device, checks calibration,
 * probes internet access, then links the device through ObdenorConsumerLib and reports each step
 * to ConnectView. addDevice(device, wifiInfo) hands this presenter to
 * ConnectDeviceMvpPresenterUtils, whose callbacks the ConnectDeviceMvpPresenter methods here
 * implement; retry reaches deviceConnected through ConnectedDeviceCallback. When the probe fails,
 * the Wi-Fi mode is loaded: access-point mode asks the user to link a home network, and client,
 * cable or multi-role modes still go on to link. Library callbacks post their handling through
 * uiHandler before they touch the view.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import android.net.wifi.WifiInfo;
import android.os.AsyncTask;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.connectdevice.ConnectDeviceMvpPresenter;
import com.rensalio.rensonshared.feature.connectdevice.ConnectDeviceMvpPresenterUtils;
import com.rensalio.rensonshared.feature.wifistatus.WifiStatusMvpPresenter;
import com.rensalio.rensonshared.feature.wifistatus.WifiStatusMvpPresenterUtils;
import com.rensalio.rensonshared.model.device.CalibrationState;
import com.rensalio.rensonshared.model.device.Device;
import com.rensalio.rensonshared.model.device.WifiMode;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.ConnectedDeviceInstallerInfoCallback;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.LinkDeviceCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.SetDeviceInfoCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;
import com.obdenor.rensonlib.WifiConnectionStatusCallback;
import com.obdenor.rensonlib.WifiConnectionStatusInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import javax.inject.Inject;

class ConnectPresenter extends BaseMvpPresenter<ConnectView>
                       implements ConnectDeviceMvpPresenter<ConnectView>,
                                  WifiStatusMvpPresenter<ConnectView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;
    /**
     * The device last passed to deviceConnected; monitorAddedDevice compares its serial number
     * with the linked cloud device. It stays null until the first deviceConnected.
     */
    private Device device;
    /**
     * Set only by the package-visible addDevice; wifiStatusLoaded feeds it to
     * WifiMode.fromRensonlibEquivalents along with the two library statuses.
     */
    private WifiInfo wifiInfo;

    @Inject
    ConnectPresenter() {
        super(ConnectView.class);
    }

    @Override
    public void deviceNotBooted(DiscoveredDeviceInfo discoveredDeviceInfo) {
        // Do nothing
    }

    @Override
    public void connectDevice(DiscoveredDeviceInfo discoveredDeviceInfo,
                              SetDeviceInfoCallback setDeviceInfoCallback) {
        obdenorConsumerLib.setDevice(discoveredDeviceInfo, setDeviceInfoCallback);
    }

    @Override
    public void deviceConnected(String warrantyNumber, Device device) {
        this.device = device;

        // Any calibration state other than DONE ends the flow here: the spinner is hidden and the
        // host is told the device needs calibration, with no link attempt.
        if (device.getCalibrationState() != CalibrationState.DONE) {
            getView().showConnectingDevice(false);
            getView().showDeviceNotCalibrated();
        } else {
            // A calibrated device goes on to an internet probe off the main thread. Its result
            // decides between linking at once and first checking the Wi-Fi mode.
            CheckInternetTask checkInternetTask = new CheckInternetTask(this);
            checkInternetTask.execute();
        }
    }

    @Override
    public void getConnectedDeviceInformation(ConnectedDeviceInstallerInfoCallback installerCallback, ConnectedDeviceInfoCallback infoCallback) {
        obdenorConsumerLib.getConnectedDeviceInformation(infoCallback);
    }

    @Override
    public void loadAccessPointStatus(WifiAccessPointStatusCallback accessPointStatusCallback) {
        obdenorConsumerLib.getWifiAccessPointStatus(accessPointStatusCallback);
    }

    @Override
    public void loadConnectionStatus(WifiConnectionStatusCallback connectionStatusCallback) {
        obdenorConsumerLib.getWifiNetworkStatus(connectionStatusCallback);
    }

    @Override
    public void wifiStatusLoaded(WifiAccessPointStatusInfo accessPointStatus, WifiConnectionStatusInfo connectionStatus) {
        WifiMode wifiMode = WifiMode.fromRensonlibEquivalents(wifiInfo, accessPointStatus, connectionStatus);
        switch (wifiMode) {
            // Access-point mode stops the flow and passes the access point's SSID to the host, so
            // the user can link a home network.
            case ACCESS_POINT:
                getView().showConnectingDevice(false);
                getView().showLinkHomeNetwork(accessPointStatus.getSsid());
                break;
            // These three modes go on to linking, even when reached after a failed internet probe.
            case CABLE:
            case CLIENT:
            case MULTI_ROLE:
                addDevice();
                break;
            // Any other mode hides the spinner and reports a connection failure with a null
            // message.
            default:
                getView().showConnectingDevice(false);
                getView().showDeviceConnectionFailed(null);
                break;
        }
    }

    void addDevice(DiscoveredDeviceInfo discoveredDeviceInfo, WifiInfo wifiInfo) {
        // Stored first because wifiStatusLoaded may read it later in this same flow.
        this.wifiInfo = wifiInfo;
        ConnectDeviceMvpPresenterUtils.connect(discoveredDeviceInfo, false, uiHandler, this);
    }

    /**
     * Shows the connecting spinner and skips the connect step. ConnectedDeviceCallback then either
     * reports failure or continues with deviceConnected.
     */
    void retry(DiscoveredDeviceInfo discoveredDeviceInfo) {
        getView().showConnectingDevice(true);
        obdenorConsumerLib.getConnectedDeviceInformation(new ConnectedDeviceCallback(discoveredDeviceInfo));
    }

    /**
     * Reached from a successful probe or from a linkable Wi-Fi mode. AddDeviceCallback hides the
     * spinner again and reports the outcome.
     */
    private void addDevice() {
        getView().showAddingDevice(true);
        obdenorConsumerLib.linkDevice(new AddDeviceCallback());
    }

    private void loadWifiMode() {
        // This presenter's loadAccessPointStatus, loadConnectionStatus and wifiStatusLoaded form
        // the WifiStatusMvpPresenter side of that exchange.
        WifiStatusMvpPresenterUtils.loadWifiMode(uiHandler, this);
    }

    private void monitorAddedDevice() {
        CloudDevice linkedDevice = obdenorConsumerLib.getLinkedDevice();
        // Example: the linked device has serial A, the added device has serial B, and the linked
        // devices are [A, B], so B becomes the linked device. If B were absent, A would stay
        // linked.
        if (linkedDevice == null || device == null ||
                linkedDevice.getSerialNumber().equals(device.getSerialNumber())) {
            // The current linked device is kept as it is.
        } else {
            // Switch the linked device to the one with the added device's serial number, if present.
            List<CloudDevice> linkedDevices = obdenorConsumerLib.getLinkedDevices();
            for (CloudDevice cloudDevice : linkedDevices) {
                if (cloudDevice.getSerialNumber().equals(device.getSerialNumber())) {
                    obdenorConsumerLib.setLinkedDevice(cloudDevice);
                    break;
                }
            }
        }
        // Runs in both branches, after any change of linked device above.
        AvailabilityMvpPresenterUtils.startDeviceAvailabilityMonitor();
    }

    /**
     * Probes reachability with a plain TCP connect in the background, because Android forbids
     * network calls on the main thread.
     */
    private static class CheckInternetTask extends AsyncTask<Void, Void, Boolean> {
        private final ConnectPresenter connectPresenter;

        private CheckInternetTask(ConnectPresenter connectPresenter) {
            this.connectPresenter = connectPresenter;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // "host:port"; the system property obdenor.internetProbe can point the probe elsewhere
                String[] probe = System.getProperty("obdenor.internetProbe", "8.8.8.8:53").split(":");
                Socket sock = new Socket();
                // A 1500 ms connect timeout limits the wait; a refused or timed-out connect is an
                // IOException and so counts as no internet.
                sock.connect(new InetSocketAddress(probe[0], Integer.parseInt(probe[1])), 1500);
                // The socket only tests reachability, so it is closed without sending data.
                sock.close();

                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isActive) {
            // Runs on the main thread after the probe. doInBackground returns only true or false,
            // so unboxing isActive cannot meet null.
            if (isActive) {
                connectPresenter.addDevice();
            } else {
                connectPresenter.loadWifiMode();
            }
        }
    }

    /**
     * Maps the library's three link outcomes to a state code and posts one shared runnable that
     * shows the matching result.
     */
    private class AddDeviceCallback extends LinkDeviceCallback {
        private static final int STATE_ALREADY_LINKED = 0;
        private static final int STATE_ERROR = 1;
        private static final int STATE_SUCCESS = 2;

        /**
         * Each callback writes this just before posting the runnable, which reads it when it runs.
         */
        private int state;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The adding spinner is hidden whatever the outcome.
                getView().showAddingDevice(false);
                switch (state) {
                    // Already linked is handled like success for monitoring, but the host gets a
                    // separate message; an error skips monitoring.
                    case STATE_ALREADY_LINKED:
                        monitorAddedDevice();
                        getView().showDeviceAlreadyLinked();
                        break;
                    case STATE_ERROR:
                        getView().showAddDeviceFailed();
                        break;
                    case STATE_SUCCESS:
                        monitorAddedDevice();
                        getView().showDeviceAdded();
                        break;
                }
            }
        };

        @Override
        public void onLinkDeviceAlreadyLinkedError(String errorMessage) {
            uiHandler.wLog(ConnectPresenter.this, "Device already linked: " + errorMessage);
            state = STATE_ALREADY_LINKED;
            uiHandler.post(runnable);
        }

        @Override
        public void onLinkDeviceError(String errorMessage) {
            uiHandler.eLog(ConnectPresenter.this, "Link device failed: " + errorMessage);
            state = STATE_ERROR;
            uiHandler.post(runnable);
        }

        @Override
        public void onLinkDeviceSuccess() {
            uiHandler.dLog(ConnectPresenter.this, "Device linked!");
            state = STATE_SUCCESS;
            uiHandler.post(runnable);
        }
    }

    /**
     * Holds the result of retry's connected-device request. On the posted runnable it either
     * reports failure or builds a Device and continues with deviceConnected.
     */
    private class ConnectedDeviceCallback extends ConnectedDeviceInfoCallback {
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A null connectedDeviceInfo means onError ran, or onSuccess delivered null; in
                // that case the stored error, possibly null, is shown.
                if (connectedDeviceInfo == null) {
                    getView().showConnectingDevice(false);
                    getView().showDeviceConnectionFailed(error);
                } else {
                    deviceConnected(
                            discoveredDeviceInfo.getWarrantyNumber(),
                            new Device(discoveredDeviceInfo, connectedDeviceInfo)
                    );
                }
            }
        };

        private final DiscoveredDeviceInfo discoveredDeviceInfo;
        private ConnectedDeviceInfo connectedDeviceInfo;
        private String error;

        private ConnectedDeviceCallback(DiscoveredDeviceInfo discoveredDeviceInfo) {
            this.discoveredDeviceInfo = discoveredDeviceInfo;
        }

        @Override
        public void onError(String errorMessage) {
            uiHandler.eLog(ConnectPresenter.this, errorMessage);
            this.error = errorMessage;
            uiHandler.post(runnable);
        }

        @Override
        public void onSuccess(ConnectedDeviceInfo connectedDeviceInfo) {
            uiHandler.dLog(ConnectPresenter.this, "connectedDeviceInfo = " + connectedDeviceInfo);
            this.connectedDeviceInfo = connectedDeviceInfo;
            uiHandler.post(runnable);
        }
    }
}
