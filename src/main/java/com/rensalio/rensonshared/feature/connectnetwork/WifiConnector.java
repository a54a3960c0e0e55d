/*
 * Drives one Wi-Fi connection attempt and reports its outcome to a listener. connect logs the
 * attempt and reports success at once if that SSID is already connected; otherwise it asks
 * WifiUtils to connect. When that request is accepted, it checks the connected SSID every second
 * on the UI handler while a 15-second timeout runs in parallel. Whichever fires first cancels the
 * other. The timedOut flag stops a pending check from reporting success after a timeout.
 */
package com.rensalio.rensonshared.feature.connectnetwork;

import android.net.wifi.WifiConfiguration;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.FileLogUtils;
import com.rensalio.rensonshared.util.WifiUtils;

import java.util.concurrent.TimeUnit;

class WifiConnector {

    /**
     * Polling interval: 1000 ms.
     */
    private static final long DELAY_BETWEEN_CHECKS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Overall limit: 15000 ms, so the checks run at 1 s, 2 s and so on until success or the 15 s
     * timeout.
     */
    private static final long MAX_CONNECTION_DURATION = TimeUnit.SECONDS.toMillis(15);

    private final UIHandler uiHandler = new UIHandler();

    private String ssid;

    private final WifiConnectionListener wifiConnectionListener;

    private final Runnable successRunnable = new Runnable() {
        @Override
        public void run() {
            // A check still queued when the timeout fires must not report a late success.
            if (timedOut) return;
            if (WifiUtils.isConnectedWifiSsid(ssid)) {
                // On success the pending timeout is cancelled, then progress is hidden before
                // onConnected is called.
                uiHandler.removeCallbacks(timeoutRunnable);
                wifiConnectionListener.onConnectingChanged(false);
                wifiConnectionListener.onConnected(ssid);
            } else {
                // Not connected yet, so the check schedules itself again for one interval later.
                uiHandler.postDelayed(this, DELAY_BETWEEN_CHECKS);
            }
        }
    };

    /**
     * Set only by the timeout and cleared at the start of each connect.
     */
    private boolean timedOut;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops further polling before the listener hears of the timeout.
            uiHandler.removeCallbacks(successRunnable);
            timedOut = true;
            wifiConnectionListener.onConnectingChanged(false);
            wifiConnectionListener.onConnectionTimeout(MAX_CONNECTION_DURATION);
        }
    };

    WifiConnector(WifiConnectionListener wifiConnectionListener) {
        super();
        this.wifiConnectionListener = wifiConnectionListener;
    }

    void connect(WifiConfiguration wifiConfiguration, CharSequence password) {
        ssid = wifiConfiguration.SSID;
        // Resets the flag so a connector reused for another connect does not start out timed out.
        timedOut = false;
        FileLogUtils.addLogLine(WifiConnector.class.getSimpleName(), "Initiating connection with " + wifiConfiguration.SSID);
        FileLogUtils.addNewLine();
        // Already on the target SSID: onConnected is reported without any onConnectingChanged
        // call, so no progress indicator is shown or hidden.
        if (WifiUtils.isConnectedWifiSsid(ssid)) {
            wifiConnectionListener.onConnected(ssid);
            return;
        }
        WifiUtils.ConnectResult connectResult = WifiUtils.connect(wifiConfiguration, password);
        // Only a SUCCESS result starts progress and timers; any other result goes straight to
        // onConnectionFailed with no connecting-state change.
        if (connectResult == WifiUtils.ConnectResult.SUCCESS) {
            wifiConnectionListener.onConnectingChanged(true);
            uiHandler.postDelayed(successRunnable, DELAY_BETWEEN_CHECKS);
            uiHandler.postDelayed(timeoutRunnable, MAX_CONNECTION_DURATION);
        } else {
            wifiConnectionListener.onConnectionFailed(connectResult);
        }
    }

    interface WifiConnectionListener {

        void onConnectingChanged(boolean connecting);

        void onConnected(String connectedSsid);

        void onConnectionFailed(WifiUtils.ConnectResult connectResult);

        void onConnectionTimeout(long connectionDuration);

    }

}
