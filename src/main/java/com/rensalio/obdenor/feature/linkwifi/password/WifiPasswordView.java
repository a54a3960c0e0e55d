/*
 * What the password screen's view must support for its presenter.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.rensonshared.model.network.HomeNetwork;

public interface WifiPasswordView
        extends MvpView {

    /**
     * Called by the presenter with the network to show.
     */
    void showNetwork(HomeNetwork homeNetwork);
}
