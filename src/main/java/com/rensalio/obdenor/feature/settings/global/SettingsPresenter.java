/*
 * Drives the global settings screen by reading linked devices from ObdenorConsumerLib, forwarding
 * availability changes to the view, and running a device restart followed by state polling.
 * restartDevice shows progress and asks the library for a normal restart. On success, a runnable
 * polls getDeviceState every 2.5 seconds until the reported state is no longer booting, and then
 * reports the restart as done. Library callbacks only record their result and post a runnable
 * through uiHandler; view updates happen inside those runnables.
 */
package com.rensalio.obdenor.feature.settings.global;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenter;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.connectdevice.ConnectDeviceMvpPresenterUtils;
import com.rensalio.rensonshared.feature.settings.BaseSettingsPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceStateInfo;
import com.obdenor.rensonlib.DeviceStateInfoCallback;
import com.obdenor.rensonlib.LocalApiDeviceRestartCallback;
import com.obdenor.rensonlib.LocalApiDeviceRestartOptions;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class SettingsPresenter extends BaseSettingsPresenter<SettingsView> implements
        AvailabilityMvpPresenter<SettingsView> {

    /**
     * Five seconds in milliseconds, halved: 5000 / 2 = 2500 ms between state checks.
     */
    private static final long DELAY_BETWEEN_CHECKS = TimeUnit.SECONDS.toMillis(5) / 2;

    /**
     * Shared by both callbacks; each run sends one state request with a fresh DeviceStateCallback,
     * whose result decides whether this runnable is posted again.
     */
    private final Runnable checkDeviceStateRunnable = new Runnable() {
        @Override
        public void run() {
            obdenorConsumerLib.getDeviceState(new DeviceStateCallback());
        }
    };

    @Inject ObdenorConsumerLib obdenorConsumerLib;
    @Inject UIHandler uiHandler;

    @Inject
    SettingsPresenter() {
        super(SettingsView.class);
    }

    /**
     * The library receives the locale's toString form, for example en_US.
     */
    @Override
    protected void setLocale(Locale locale) {
        obdenorConsumerLib.setLocale(locale.toString());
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
    }

    void loadDevice() {
        final CloudDevice device = obdenorConsumerLib.getLinkedDevice();

        getView().showDevice(device);
    }

    void loadDevices() {
        final Collection<CloudDevice> devices = obdenorConsumerLib.getLinkedDevices();

        getView().showDevices(devices);
    }

    void loadSettings() {
        loadDevice();

        // TODO load related settings
        final boolean isNotificationsEnabled = Math.random() < 0.5;
        getView().showNotificationsEnabled(isNotificationsEnabled);
    }

    /**
     * Progress is shown before the request so the screen reads busy while the restart is pending;
     * it is turned off later by the error path or once polling sees the device up.
     */
    void restartDevice() {
        getView().showRestartingDevice(true);

        obdenorConsumerLib.restartDevice(LocalApiDeviceRestartOptions.NORMALRESTART,
                new RestartDeviceCallback());
    }

    /**
     * Only updates the view; nothing is sent to the library.
     */
    void setNotificationsEnabled(boolean enabled) {
        getView().showNotificationsEnabled(enabled);
    }

    /**
     * One instance per restart request; either outcome records its result and posts the runnable,
     * which reads it when uiHandler runs it.
     */
    private class RestartDeviceCallback extends LocalApiDeviceRestartCallback {
        private String error;

        @Override
        public void onLocalApiDeviceRestartError(final String error) {
            uiHandler.eLog(SettingsPresenter.this, error);
            // Stored before posting so the runnable sees it; a null error means success.
            this.error = error;

            uiHandler.post(runnable);
        }

        @Override
        public void onLocalApiDeviceRestartSuccess() {
            uiHandler.dLog(SettingsPresenter.this, "Device restarting!");
            uiHandler.post(runnable);
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A successful request does not mean the device is back, so polling starts after
                // one 2500 ms delay.
                if (error == null) {
                    uiHandler.postDelayed(checkDeviceStateRunnable, DELAY_BETWEEN_CHECKS);
                } else {
                    getView().showRestartingDevice(false);
                    getView().showRestartDeviceError(error);
                }
            }
        };
    }

    private class DeviceStateCallback extends DeviceStateInfoCallback {

        /**
         * Stays null if the request failed, which the runnable treats like a device still booting.
         */
        private DeviceStateInfo deviceStateInfo;

        @Override
        public void onError(String error) {
            uiHandler.eLog(SettingsPresenter.this, error);

            uiHandler.post(runnable);
        }

        @Override
        public void onChanged(DeviceStateInfo deviceStateInfo) {
            uiHandler.dLog(SettingsPresenter.this, "deviceStateInfo = " + deviceStateInfo);
            this.deviceStateInfo = deviceStateInfo;

            uiHandler.post(runnable);
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Keeps re-posting while the state is unknown or booting; for example, an error,
                // then a booting state, then any other state takes three checks 2.5 s apart before
                // showDeviceRestarted.
                if (deviceStateInfo == null || ConnectDeviceMvpPresenterUtils.isDeviceBooting(
                        deviceStateInfo.getState())) {
                    uiHandler.postDelayed(checkDeviceStateRunnable, DELAY_BETWEEN_CHECKS);
                } else {
                    getView().showRestartingDevice(false);
                    getView().showDeviceRestarted();
                }
            }
        };
    }
}
