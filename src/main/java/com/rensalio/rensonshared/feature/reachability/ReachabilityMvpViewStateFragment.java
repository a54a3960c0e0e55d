package com.rensalio.rensonshared.feature.reachability;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;

/**
 * Base implementation for a fragment (with a {@link ReachabilityMvpPresenter} and a {@link ReachabilityMvpView}).
 *
 * @param <V>  the {@link ReachabilityMvpView} a concrete subclass will use
 * @param <VS> the {@link BaseMvpViewState} a concrete subclass will use
 * @param <P>  the {@link BaseReachabilityMvpPresenter} a concrete subclass will use
 */
public abstract class ReachabilityMvpViewStateFragment<V extends ReachabilityMvpView,
        P extends BaseMvpPresenter<V> & ReachabilityMvpPresenter<V>,
        VS extends BaseMvpViewState<V>>
        extends BaseMvpViewStateFragment<V, P, VS>
        implements ReachabilityMvpView {

    @Override
    public void onResume() {
        super.onResume();
        // Same pairing as ReachabilityMvpFragment: monitor while resumed and visible, and stop on
        // pause or hide.
        presenter.startMonitoringInternetReachability(getContext());
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding does not pause the fragment. Without this, a hidden fragment would keep
            // receiving reachability updates.
            presenter.stopMonitoringInternetReachability();
        } else {
            presenter.startMonitoringInternetReachability(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopMonitoringInternetReachability();
    }

}
