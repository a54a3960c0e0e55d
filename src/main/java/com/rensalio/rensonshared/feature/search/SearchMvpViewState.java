/*
 * View state holding whether a device search is running, saved by Icepick and replayed to the
 * view's searching indicator on apply.
 */
package com.rensalio.rensonshared.feature.search;

import com.rensalio.mvp.viewstate.BaseMvpViewState;

import icepick.State;

public abstract class SearchMvpViewState<V extends SearchMvpView> extends BaseMvpViewState<V> {

    @State
    boolean searching;

    @Override
    public void apply(final V view, final boolean retained) {
        view.showSearchingForDevice(searching);
    }

    void setSearching(final boolean searching) {
        this.searching = searching;
    }

}
