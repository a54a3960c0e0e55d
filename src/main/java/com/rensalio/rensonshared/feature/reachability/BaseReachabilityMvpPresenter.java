package com.rensalio.rensonshared.feature.reachability;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;

/**
 * Base implementation for a {@link ReachabilityMvpPresenter}.
 *
 * @param <V> the {@link ReachabilityMvpView} a concrete subclass will use
 * @see BaseMvpPresenter
 */
public abstract class BaseReachabilityMvpPresenter<V extends ReachabilityMvpView>
        extends BaseMvpPresenter<V>
        implements ReachabilityMvpPresenter<V> {

    /**
     * Creates an instance.
     *
     * @param viewClass the class of the {@link ReachabilityMvpView} that can be attached to a presenter instance of this class
     */
    protected BaseReachabilityMvpPresenter(final Class<V> viewClass) {
        super(viewClass);
    }

    @Override
    public void internetReachabilityChanged(final boolean isInternetReachable) {
        // Reached through a runnable posted on the UI handler, so the view is updated there.
        getView().showInternetReachable(isInternetReachable);
    }

    @Override
    public void startMonitoringInternetReachability(final Context context) {
        // Presenters are kept in one static set shared by all presenters. The broadcast receiver
        // is registered only by activateReachabilityMonitor, not here.
        ReachabilityMvpPresenterUtils.startMonitoringReachability(context, this);
    }

    @Override
    public void stopMonitoringInternetReachability() {
        ReachabilityMvpPresenterUtils.stopMonitoringReachability(this);
    }

}
