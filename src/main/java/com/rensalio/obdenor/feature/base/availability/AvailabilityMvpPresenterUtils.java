/*
 * All-static hub that tracks device availability from ObdenorConsumerLib and from connectivity
 * broadcasts, caches the latest value and posts it to every registered presenter through the UI
 * handler. activateDeviceAvailabilityMonitor must run first to store the library and handler,
 * install the library callback and register the receiver. The library's monitor runs only while
 * both activated and started hold, and presenters join or leave the notification set independently
 * of those flags.
 */
package com.rensalio.obdenor.feature.base.availability;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.util.Log;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.WifiUtils;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceAvailabilityCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class AvailabilityMvpPresenterUtils {

    private final static long DELAY_BEFORE_STARTING = 250;
    /**
     * Throttle on restarts: a start attempt within 5000 ms of the previous successful one is
     * skipped.
     */
    private final static long MINIMUM_DELAY_BETWEEN_STARTS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Presenters currently receiving updates; a HashSet, so adding the same presenter twice keeps
     * one entry.
     */
    private final static Collection<AvailabilityMvpPresenter> presenters = new HashSet<>();
    private final static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(AvailabilityMvpPresenterUtils.class.getSimpleName(), "Received = " + intent.getAction());
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // A connecting network counts as connected; with no active network the device is
            // reported unavailable at once.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!isConnected) {
                setDeviceAvailability(DeviceAvailability.UNAVAILABLE);
                return;
            }
            // Re-reads the library status only when the current Wi-Fi network id matches the one
            // recorded at the last library callback; a null lastNetworkId or a null current id
            // skips this.
            if (lastNetworkId != null && lastNetworkId.equals(getCurrentNetworkId())) {
                setDeviceAvailability(obdenorConsumerLib.getLinkedDeviceAvailabilityStatus());
            }
            tryStartingDeviceAvailabilityMonitor();
        }
    };

    private static ObdenorConsumerLib obdenorConsumerLib;
    private static boolean activated;
    private static boolean started;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static UIHandler uiHandler;
    @SuppressWarnings("FieldCanBeLocal")
    private static Long lastStartTimestamp;
    private static DeviceAvailability deviceAvailability;
    private static Integer lastNetworkId;

    public static void activateDeviceAvailabilityMonitor(Context context,
                                                         ObdenorConsumerLib obdenorConsumerLib,
                                                         UIHandler uiHandler,
                                                         DeviceAvailability initialAvailability) {
        AvailabilityMvpPresenterUtils.obdenorConsumerLib = obdenorConsumerLib;
        AvailabilityMvpPresenterUtils.uiHandler = uiHandler;
        // Seeds the cache so presenters that subscribe later get a value; uiHandler is assigned
        // first because notifying registered presenters posts through it.
        setDeviceAvailability(initialAvailability);
        AvailabilityMvpPresenterUtils.obdenorConsumerLib.setLinkedDeviceAvailabilityCallback(new AvailabilityCallback());
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        activated = true;
    }

    public static void deactivateDeviceAvailabilityMonitor(Context context) {
        // Guards against unregistering a receiver that was never registered, which the platform
        // rejects with an exception.
        if (!activated) {
            return;
        }
        context.unregisterReceiver(receiver);
        activated = false;
        tryStoppingDeviceAvailabilityMonitor();
    }

    public static void startDeviceAvailabilityMonitor() {
        started = true;
        tryStartingDeviceAvailabilityMonitor();
    }

    public static <V extends AvailabilityMvpView, P extends AvailabilityMvpPresenter<V>>
    void startMonitoringDeviceAvailability(P presenter) {
        // Pushes the cached value before registering, so the view shows the last known state at
        // once; it is null if nothing has set it yet.
        presenter.getView().showDeviceAvailability(deviceAvailability);
        presenters.add(presenter);
    }

    public static void stopDeviceAvailabilityMonitor() {
        started = false;
        tryStoppingDeviceAvailabilityMonitor();
    }

    public static void stopMonitoringDeviceAvailability(AvailabilityMvpPresenter presenter) {
        presenters.remove(presenter);
    }

    private static boolean canStartDeviceAvailabilityMonitor() {
        return obdenorConsumerLib != null && activated && started &&
                (lastStartTimestamp == null || (lastStartTimestamp + MINIMUM_DELAY_BETWEEN_STARTS) < System.currentTimeMillis());
    }

    private static boolean canStopDeviceAvailabilityMonitor() {
        return obdenorConsumerLib != null &&
                (!activated || !started);
    }

    private static Integer getCurrentNetworkId() {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo();
        return wifiInfo == null ? null : wifiInfo.getNetworkId();
    }

    private static void setDeviceAvailability(DeviceAvailability availability) {
        AvailabilityMvpPresenterUtils.deviceAvailability = availability;
        for (AvailabilityMvpPresenter presenter : presenters) {
            uiHandler.dLog(presenter, "deviceAvailability = " + deviceAvailability);
            uiHandler.post(new AvailabilityRunnable(presenter));
        }
    }

    private static void tryStartingDeviceAvailabilityMonitor() {
        // The check runs inside the runnable after the 250 ms delay, so it sees the flags as they
        // are then; a stop that lands within the delay prevents the start.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canStartDeviceAvailabilityMonitor()) {
                    lastStartTimestamp = System.currentTimeMillis();
                    obdenorConsumerLib.monitorLinkedDeviceAvailability();
                }
            }
        }, DELAY_BEFORE_STARTING);
    }

    private static void tryStoppingDeviceAvailabilityMonitor() {
        if (canStopDeviceAvailabilityMonitor()) {
            obdenorConsumerLib.stopMonitoringLinkedDeviceAvailability();
            // Clearing the timestamp lets the next start run without waiting out the throttle.
            lastStartTimestamp = null;
        }
    }

    private static class AvailabilityRunnable implements Runnable {
        private final AvailabilityMvpPresenter presenter;

        private AvailabilityRunnable(AvailabilityMvpPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void run() {
            // Reads the cached field when it runs, not when posted, so several quick updates all
            // deliver the latest value.
            presenter.deviceAvailabilityChanged(deviceAvailability);
        }
    }

    private static class AvailabilityCallback extends DeviceAvailabilityCallback {

        @Override
        public void onDeviceAvailabilityChanged(DeviceAvailability availability) {
            uiHandler.dLog(this, "deviceAvailability = " + availability);
            // Remembers the Wi-Fi network this status was reported on, so the connectivity
            // receiver re-reads the status only after reconnecting to that network.
            lastNetworkId = getCurrentNetworkId();
            setDeviceAvailability(availability);
        }

    }

}
