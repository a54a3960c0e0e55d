/*
 * Guides a screen through a device network reset, and then waits until the phone has joined the
 * device's own Wi-Fi network. startMonitoringWifi stores a CheckWifiRunnable and asks for location
 * permission, and locationPermissionGranted posts that runnable on the UI handler. Each run fills
 * in one missing fact: the warranty number from the device, then the access point SSID, then a
 * one-second poll of the phone's connected SSID. Both library callbacks post back through the UI
 * handler and call startMonitoringWifi again with the new value. The checkWifiRunnable field is
 * the state they all share, and it is replaced at every step.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import android.app.Activity;
import android.text.TextUtils;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenter;
import com.rensalio.rensonshared.feature.locationpermission.LocationPermissionMvpPresenterUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.WifiUtils;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInfoCallback;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.WifiAccessPointStatusCallback;
import com.obdenor.rensonlib.WifiAccessPointStatusInfo;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class NetworkResetPresenter extends BaseMvpPresenter<NetworkResetView> implements AvailabilityMvpPresenter<NetworkResetView>, LocationPermissionMvpPresenter<NetworkResetView> {
    /**
     * Retry delay after a failed library request, 5000 ms; both callbacks' onError paths use it.
     */
    private static final long DELAY_BETWEEN_CONNECTED_CHECKS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Polling interval of 1000 ms while waiting for the phone to join the device network.
     */
    private static final long DELAY_BETWEEN_WIFI_CHECKS = TimeUnit.SECONDS.toMillis(1);
    private static final String DEVICE_NETWORK_NAME_UNKNOWN = "HB3_WARRANTY_NUMBER";
    /**
     * Filled with the warranty number; for example, warranty "12345" gives "HB3_12345".
     */
    private static final String DEVICE_NETWORK_NAME_FORMAT = "HB3_%s";

    @Inject
    UIHandler uiHandler;
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    /**
     * The current step of the Wi-Fi check, or null when monitoring is stopped; callbacks compare
     * their captured owner against it to drop stale results.
     */
    private CheckWifiRunnable checkWifiRunnable;

    @Inject
    NetworkResetPresenter() {
        super(NetworkResetView.class);
    }

    @Override
    public void deviceAvailabilityChanged(DeviceAvailability deviceAvailability) {
        getView().showDeviceAvailability(deviceAvailability);
    }

    @Override
    public void startMonitoringDeviceAvailability() {
        AvailabilityMvpPresenterUtils.startMonitoringDeviceAvailability(this);
    }

    @Override
    public void stopMonitoringDeviceAvailability() {
        AvailabilityMvpPresenterUtils.stopMonitoringDeviceAvailability(this);
        // Stopping availability monitoring also ends the Wi-Fi polling chain, so nothing keeps
        // reposting after the screen stops.
        stopMonitoringWifi();
    }

    @Override
    public void locationPermissionGranted() {
        // Permission can arrive after stopMonitoringWifi has cleared the field; in that case
        // nothing is posted.
        if (checkWifiRunnable != null) {
            uiHandler.post(checkWifiRunnable);
        }
    }

    /**
     * Shows the given name when it is non-empty; otherwise it derives one from cached device info,
     * or falls back to the fixed placeholder.
     */
    void loadDisplayDeviceNetworkName(String deviceNetworkName) {
        if (!TextUtils.isEmpty(deviceNetworkName)) {
            getView().showDisplayDeviceNetworkName(deviceNetworkName);
        } else {
            final CloudDevice linkedDevice = obdenorConsumerLib.getLinkedDevice();
            final ConnectedDeviceInfo cachedConnectedDeviceInformation = obdenorConsumerLib.getCachedConnectedDeviceInformation();

            // Cached info may describe a different device, so its warranty number is used only
            // when the hardware serial equals the linked device's serial.
            if (linkedDevice != null && cachedConnectedDeviceInformation != null && linkedDevice.getSerialNumber().equals(cachedConnectedDeviceInformation.getHardwareInfo().getSerial())) {
                getView().showDisplayDeviceNetworkName(String.format(DEVICE_NETWORK_NAME_FORMAT, cachedConnectedDeviceInformation.getHardwareInfo().getWarrantyNumber()));
            } else {
                getView().showDisplayDeviceNetworkName(DEVICE_NETWORK_NAME_UNKNOWN);
            }
        }
    }

    /**
     * A null ssid or warrantyNumber marks which step is still missing; the runnable is not posted
     * here, because locationPermissionGranted posts it.
     */
    void startMonitoringWifi(Activity activity, String deviceNetworkName, String warrantyNumber) {
        // Removing the old runnable first stops two chains from polling at once, and it makes
        // replies to the previous step fail their owner check.
        stopMonitoringWifi();
        checkWifiRunnable = new CheckWifiRunnable(activity, deviceNetworkName, warrantyNumber);
        LocationPermissionMvpPresenterUtils.checkLocationPermission(activity, this);
    }

    void stopMonitoringWifi() {
        if (checkWifiRunnable != null) {
            uiHandler.removeCallbacks(checkWifiRunnable);
            checkWifiRunnable = null;
        }
    }

    /**
     * One step of the check; which constructor values are empty decides whether it queries the
     * device or polls the phone.
     */
    private class CheckWifiRunnable implements Runnable {
        private final Activity activity;
        private final String ssid;
        private final String warrantyNumber;

        private CheckWifiRunnable(Activity activity, String ssid, String warrantyNumber) {
            this.activity = activity;
            this.ssid = ssid;
            this.warrantyNumber = warrantyNumber;
        }

        @Override
        public void run() {
            // The order is fixed: warranty first, then SSID, then connection. For example,
            // warranty "12345" with a null ssid asks the device for its access point status.
            if (TextUtils.isEmpty(warrantyNumber)) {
                obdenorConsumerLib.getConnectedDeviceInformation(new ConnectedDeviceCallback(activity));
            } else if (TextUtils.isEmpty(ssid)) {
                obdenorConsumerLib.getWifiAccessPointStatus(new DeviceNetworkCallback(activity, warrantyNumber));
            } else if (WifiUtils.isConnectedWifiSsid(ssid)) {
                getView().showWifiConnected(ssid);
            } else {
                // Reposts itself every second until the SSID matches or stopMonitoringWifi removes
                // it.
                uiHandler.postDelayed(this, DELAY_BETWEEN_WIFI_CHECKS);
            }
        }
    }

    private class ConnectedDeviceCallback extends ConnectedDeviceInfoCallback {
        private final Activity activity;
        private ConnectedDeviceInfo connectedDeviceInfo;
        /**
         * Captured when run() creates this callback, so it holds the runnable that issued the
         * request.
         */
        private final CheckWifiRunnable owner = checkWifiRunnable;

        private ConnectedDeviceCallback(Activity activity) {
            this.activity = activity;
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Monitoring was stopped or restarted since the request (the field is null or
                // newer), so this result is ignored.
                if (owner != checkWifiRunnable) {
                    return;
                }
                // The field stays null after onError, so a failed request repeats the warranty
                // step.
                if (connectedDeviceInfo == null) {
                    startMonitoringWifi(activity, null, null);
                } else {
                    final String warrantyNumber = connectedDeviceInfo.getHardwareInfo().getWarrantyNumber();
                    getView().showWarrantyNumber(warrantyNumber);
                    startMonitoringWifi(activity, null, warrantyNumber);
                }
            }
        };

        @Override
        public void onSuccess(ConnectedDeviceInfo connectedDeviceInfo) {
            uiHandler.dLog(NetworkResetPresenter.this, "connectedDeviceInfo = " + connectedDeviceInfo);

            this.connectedDeviceInfo = connectedDeviceInfo;
            uiHandler.post(runnable);
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(NetworkResetPresenter.this, s);
            // Retries the same step 5 s later, because connectedDeviceInfo is still null.
            uiHandler.postDelayed(runnable, DELAY_BETWEEN_CONNECTED_CHECKS);
        }
    }

    private class DeviceNetworkCallback extends WifiAccessPointStatusCallback {
        private final Activity activity;
        private final String warrantyNumber;
        private WifiAccessPointStatusInfo wifiAccessPointStatusInfo;
        private final CheckWifiRunnable owner = checkWifiRunnable;

        private DeviceNetworkCallback(Activity activity, String warrantyNumber) {
            this.activity = activity;
            this.warrantyNumber = warrantyNumber;
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (owner != checkWifiRunnable) {
                    return;
                }
                if (wifiAccessPointStatusInfo == null) {
                    // Keeps the known warranty number, so the retry asks only for the access point
                    // status again.
                    startMonitoringWifi(activity, null, warrantyNumber);
                } else {
                    final String ssid = wifiAccessPointStatusInfo.getSsid();
                    getView().showDeviceNetworkName(ssid);
                    // With the SSID known, the next run polls the phone's Wi-Fi connection.
                    startMonitoringWifi(activity, ssid, warrantyNumber);
                }
            }
        };

        @Override
        public void onSuccess(WifiAccessPointStatusInfo wifiAccessPointStatusInfo) {
            uiHandler.dLog(NetworkResetPresenter.this, "wifiAccessPointStatusInfo = " + wifiAccessPointStatusInfo);

            this.wifiAccessPointStatusInfo = wifiAccessPointStatusInfo;
            uiHandler.post(runnable);
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(NetworkResetPresenter.this, s);
            uiHandler.postDelayed(runnable, DELAY_BETWEEN_CONNECTED_CHECKS);
        }
    }

}
