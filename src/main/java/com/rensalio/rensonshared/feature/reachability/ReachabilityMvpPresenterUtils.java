package com.rensalio.rensonshared.feature.reachability;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.rensalio.rensonshared.uihandler.UIHandler;

import java.util.Collection;
import java.util.HashSet;

/**
 * Shared behaviour for implementing {@link ReachabilityMvpPresenter reachability presenters}.
 */
public class ReachabilityMvpPresenterUtils {

    /**
     * Static and shared by every presenter. Being a HashSet, starting twice for the same presenter
     * keeps a single entry.
     */
    private static final Collection<ReachabilityMvpPresenter> presenters = new HashSet<>();

    /**
     * Monitors the reachability of the internet.
     */
    private static BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.d(ReachabilityMvpPresenterUtils.class.getSimpleName(), "Received = " + intent.getAction());

            // Each connectivity broadcast recomputes the state. Presenters are notified only when
            // it differs from the stored value.
            checkInternetReachable(context);
        }

    };
    /**
     * Null until the first check. This tells startMonitoringReachability to query the system
     * instead of replaying a stored value.
     */
    private static Boolean internetReachable;
    private static UIHandler uiHandler;
    private static boolean activated;

    /**
     * Activates the monitoring of the reachability of the internet.
     *
     * @param context   the current context
     * @param uiHandler the UI handler to perform certain operations, needed for logging and posting updates
     */
    public static void activateReachabilityMonitor(final Context context, final UIHandler uiHandler) {
        // Store the handler to use
        ReachabilityMvpPresenterUtils.uiHandler = uiHandler;

        // Register to the system broadcasts
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // We are active
        activated = true;
    }

    /**
     * Deactivates the monitoring of the reachability of the internet.
     *
     * @param context the current context
     */
    public static void deactivateReachabilityMonitor(final Context context) {
        // Keeps a deactivate without an earlier activate, or a second deactivate, from calling
        // unregisterReceiver on a receiver that is not registered. That call throws
        // IllegalArgumentException.
        if (activated) {
            // We are not needed anymore
            context.unregisterReceiver(receiver);

            // Inactive
            activated = false;
        }
    }

    /**
     * Stops monitoring the reachability of the internet for the given <code>presenter</code>.
     *
     * @param presenter the presenter to stop monitoring
     */
    public static void stopMonitoringReachability(final ReachabilityMvpPresenter presenter) {
        presenters.remove(presenter);
    }

    /**
     * Starts monitoring the reachability of the internet for the given <code>presenter</code>.
     *
     * @param presenter the presenter to start monitoring
     * @param <V>       the {@link ReachabilityMvpView} a concrete subclass will use
     * @param <P>       the {@link ReachabilityMvpPresenter} a concrete subclass will use
     */
    public static <V extends ReachabilityMvpView, P extends ReachabilityMvpPresenter<V>> void startMonitoringReachability(final Context context,
                                                                                                                         final P presenter) {
        presenters.add(presenter);
        if (internetReachable == null) {
            // First check ever: the result is posted to every presenter in the set, including this
            // one. Requires activateReachabilityMonitor to have stored the UI handler first.
            checkInternetReachable(context);
        } else {
            // Later presenters get the stored value at once, on the calling thread, without
            // waiting for a broadcast.
            presenter.getView().showInternetReachable(internetReachable);
        }
    }

    /**
     * Checks the reachability of the internet and updates the status.
     *
     * @param context the current context
     */
    private static void checkInternetReachable(final Context context) {
        // Get connectivity manager
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as unreachable. A network that is still
        // connecting counts as reachable.
        final NetworkInfo info = cm.getActiveNetworkInfo();

        // Check whether we are connected (or not)
        final boolean internetReachable = info != null && info.isConnectedOrConnecting();

        // Update status
        updateInternetReachable(internetReachable);
    }

    /**
     * @return <code>true</code> if the internet is reachable
     */
    private static boolean isInternetReachable() {
        // Null (never checked) reads as unreachable.
        return internetReachable != null && internetReachable;
    }

    /**
     * Updates the reachability of the internet and inform the presenters.
     *
     * @param internetReachable <code>true</code> if reachable, <code>false</code> otherwise
     */
    private static void updateInternetReachable(final Boolean internetReachable) {
        // Only update if changed
        if (ReachabilityMvpPresenterUtils.internetReachable != internetReachable) {
            // Store the new value
            ReachabilityMvpPresenterUtils.internetReachable = internetReachable;

            // Notify all presenters
            for (final ReachabilityMvpPresenter presenter : presenters) {
                // Log update
                uiHandler.dLog(presenter, "internetReachable = " + internetReachable);

                // Send update to presenter
                uiHandler.post(new ReachabilityRunnable(presenter));
            }
        }
    }

    /**
     * Runnable to notify the presenter through the UI handler.
     */
    private static class ReachabilityRunnable implements Runnable {

        private final ReachabilityMvpPresenter presenter;

        private ReachabilityRunnable(final ReachabilityMvpPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void run() {
            // Reads the value when it runs, not when it was posted. A quickly reversed change
            // therefore delivers the latest state.
            presenter.internetReachabilityChanged(isInternetReachable());
        }

    }

}
