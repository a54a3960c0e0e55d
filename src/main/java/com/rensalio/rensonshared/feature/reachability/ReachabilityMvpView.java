package com.rensalio.rensonshared.feature.reachability;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * MVP: the view that can show that the internet is reachable or not.
 *
 * @see MvpView
 */
public interface ReachabilityMvpView extends MvpView {

    /**
     * Shows whether the internet is reachable or not.
     *
     * @param isInternetReachable <code>true</code> if reachable, <code>false</code> otherwise
     */
    void showInternetReachable(final boolean isInternetReachable);

}
