package com.rensalio.obdenor.splash;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * View contract for the splash screen; each method sends the user to one destination screen.
 */
interface SplashView extends MvpView {

    /**
     * Show intro
     */
    void showIntro();

    /**
     * Show login screen
     */
    void showLogin();

    /**
     * Show search for new device
     */
    void showSearchNewDevice();

    /**
     * Show dashboard
     */
    void showDashboard();
}
