/*
 * Presenter for the password screen; it passes the network straight back to the view.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.model.network.HomeNetwork;

import javax.inject.Inject;

class WifiPasswordPresenter extends BaseMvpPresenter<WifiPasswordView> {

    @Inject
    WifiPasswordPresenter() {
        // Passes the view interface class to the base presenter.
        super(WifiPasswordView.class);
    }

    void loadNetwork(HomeNetwork homeNetwork) {
        // Calls getView() directly, so a view must be attached when this runs.
        getView().showNetwork(homeNetwork);
    }
}
