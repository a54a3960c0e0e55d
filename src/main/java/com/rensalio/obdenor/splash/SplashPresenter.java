/*
 * Waits a fixed delay after loadLogin, switches off demo mode if it is on, then sends the view to
 * the first screen whose condition holds.
 */
package com.rensalio.obdenor.splash;

import android.content.Context;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.obdenor.util.SessionUtils;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

class SplashPresenter extends BaseMvpPresenter<SplashView> {

    private static final long SPLASH_DURATION = 1500;

    /**
     * SplashPresenter_MembersInjector fills the fields below after this constructor returns, so
     * they are still null inside it.
     */
    @Inject SplashPresenter() {
        super(SplashView.class);
    }

    @Inject ObdenorConsumerLib obdenorConsumerLib;
    @Inject UIHandler uiHandler;

    void loadLogin(final Context context) {
        //fake delay
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DemoUtils.isDemoModeActive(context)) {
                    DemoUtils.disableDemoMode(context, obdenorConsumerLib);
                }

                // The checks run in order: intro not yet skipped, then no login, then no linked
                // device; platform and app info is sent only on the path to the dashboard.
                if (!SessionUtils.shouldSkipIntro(context)) {
                    getView().showIntro();
                } else if (!obdenorConsumerLib.getIsLoggedIn()) {
                    getView().showLogin();
                } else if (obdenorConsumerLib.getLinkedDevice() == null) {
                    getView().showSearchNewDevice();
                } else {
                    ConsumerApplication.sendPlatformAndAppInfo(context);
                    getView().showDashboard();
                }
            }
        }, SPLASH_DURATION);
    }
}
