/*
 * The four destinations the intro presenter can send the user to.
 */
package com.rensalio.obdenor.intro;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface IntroView extends MvpView {
    void showDashboard();
    void showSearchNewDevice();
    void showLogin();
    void closeIntro();
}
