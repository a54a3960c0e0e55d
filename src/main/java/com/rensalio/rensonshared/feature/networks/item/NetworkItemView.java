/*
 * Row view contract: show the network name, toggle the secure indicator, and show a signal level.
 */
package com.rensalio.rensonshared.feature.networks.item;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface NetworkItemView extends MvpView {

    void showName(String name);

    void hideSecure();

    void showSecure();

    void showSignalStrength(SignalStrength signalStrength);
}
