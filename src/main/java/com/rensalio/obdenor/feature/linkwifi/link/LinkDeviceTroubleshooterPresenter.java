/*
 * Polls the connected Wi-Fi SSID on the UI handler until it equals the requested network, then
 * calls showWifiConnected on the view. Only one check runs at a time. startMonitoringWifi removes
 * the previous runnable before posting a new one, and stopMonitoringWifi removes any pending
 * check.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.WifiUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class LinkDeviceTroubleshooterPresenter extends BaseMvpPresenter<LinkDeviceTroubleshooterView> {

    @Inject UIHandler uiHandler;

    @Inject
    LinkDeviceTroubleshooterPresenter() {
        super(LinkDeviceTroubleshooterView.class);
    }

    /**
     * 1000 ms between polls.
     */
    private static final long DELAY_BETWEEN_CHECKS = TimeUnit.SECONDS.toMillis(1);

    private class CheckWifiRunnable implements Runnable {

        private final String ssid;

        private CheckWifiRunnable(String ssid) {
            this.ssid = ssid;
        }

        @Override
        public void run() {
            // The first check runs as soon as the handler processes the post. Each miss reposts
            // the same runnable; a match ends reposting, so one start yields at most one
            // notification.
            if (WifiUtils.isConnectedWifiSsid(ssid)) {
                getView().showWifiConnected(ssid);
            } else {
                uiHandler.postDelayed(this, DELAY_BETWEEN_CHECKS);
            }
        }
    }

    private CheckWifiRunnable checkWifiRunnable;

    void startMonitoringWifi(String network) {
        // Cancelling first keeps two runnables from polling at once when start is called
        // repeatedly, for example on resume followed by unhide.
        stopMonitoringWifi();
        checkWifiRunnable = new CheckWifiRunnable(network);
        uiHandler.post(checkWifiRunnable);
    }

    void stopMonitoringWifi() {
        if (checkWifiRunnable != null) {
            uiHandler.removeCallbacks(checkWifiRunnable);
        }
    }
}
