package com.rensalio.rensonshared.feature.reachability;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;

/**
 * Base implementation for a fragment (with a {@link ReachabilityMvpPresenter} and a {@link ReachabilityMvpView}).
 *
 * @param <V> the {@link ReachabilityMvpView} a concrete subclass will use
 * @param <P> the {@link BaseReachabilityMvpPresenter} a concrete subclass will use
 */
public abstract class ReachabilityMvpFragment<V extends ReachabilityMvpView, P extends BaseMvpPresenter<V> & ReachabilityMvpPresenter<V>>
        extends BaseMvpFragment<V, P>
        implements ReachabilityMvpView {

    @Override
    public void onResume() {
        super.onResume();
        // Monitoring runs only while the fragment is resumed and visible. The presenter set is a
        // HashSet, so a repeated start keeps one entry.
        presenter.startMonitoringInternetReachability(getContext());
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding a fragment does not pause it, so hide and show must stop and start monitoring
            // here.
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
