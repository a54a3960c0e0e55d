/*
 * Chooses where the app goes when the intro starts. It reads a skip flag and the login and device
 * state from the injected library, then calls one view method.
 */
package com.rensalio.obdenor.intro;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.util.SessionUtils;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

class IntroPresenter extends BaseMvpPresenter<IntroView> {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    IntroPresenter() {
        super(IntroView.class);
    }

    void startSetup(Context context) {
        // Once the flag is set, any later start closes the intro straight away without checking
        // login.
        if (SessionUtils.shouldSkipIntro(context)) {
            getView().closeIntro();
            return;
        }
        // The flag is written before routing, so only the first start ever shows the intro.
        // Routing then goes to login when logged out, to device search when logged in with no
        // linked device, and otherwise to the dashboard.
        SessionUtils.setSkipIntro(context, true);
        if (obdenorConsumerLib.getIsLoggedIn()) {
            if (obdenorConsumerLib.getLinkedDevice() == null) {
                getView().showSearchNewDevice();
            } else {
                getView().showDashboard();
            }
        } else {
            getView().showLogin();
        }
    }

}
