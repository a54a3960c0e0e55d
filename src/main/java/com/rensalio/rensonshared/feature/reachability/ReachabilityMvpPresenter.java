package com.rensalio.rensonshared.feature.reachability;

import android.content.Context;

import com.rensalio.mvp.presenter.MvpPresenter;

/**
 * MVP: the presenter that can monitor reachability of the internet.
 *
 * @param <V> the {@link ReachabilityMvpView} a concrete subclass will use
 * @see MvpPresenter
 */
public interface ReachabilityMvpPresenter<V extends ReachabilityMvpView> extends MvpPresenter<V> {

    /**
     * Event triggered when the reachability status of the internet has changed.
     *
     * @param isInternetReachable <code>true</code> if reachable, <code>false</code> otherwise
     */
    void internetReachabilityChanged(final boolean isInternetReachable);

    /**
     * Starts to monitor the reachability state of the internet.
     *
     * @param context the current context
     */
    void startMonitoringInternetReachability(final Context context);

    /**
     * Stops monitoring the reachability state of the internet.
     */
    void stopMonitoringInternetReachability();

}
