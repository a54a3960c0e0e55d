package com.rensalio.rensonshared.feature.search;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * MVP: the view that can show that a device is searching.
 *
 * @see MvpView
 */
public interface SearchMvpView extends MvpView {

    /**
     * Shows the device is searching or not.
     *
     * @param searching <code>true</code> if searching, <code>false</code> otherwise
     */
    void showSearchingForDevice(final boolean searching);

}
