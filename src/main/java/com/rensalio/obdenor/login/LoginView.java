/*
 * Declares the callbacks a login screen receives, on top of the API error, reachability and
 * device-selection views. It covers progress toggles and failure or success reports for logging
 * in, registering and resetting a password, plus navigation to a dashboard, device search or
 * intro. Each failure comes in two forms, a string resource id or a ready message.
 */
package com.rensalio.obdenor.login;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpView;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpView;
import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpView;
import com.obdenor.rensonlib.Dashboard;

interface LoginView extends ApiErrorMvpView, ReachabilityMvpView, SelectDeviceMvpView {
    void showLoggingIn(boolean show);

    void loginFailed(int errorResId);

    void loginFailed(String errorMessage);

    void showRegistering(boolean show);

    void registrationFailed(int errorResId);

    void registrationFailed(String errorMessage);

    void registrationSucceed();

    void showResettingPassword(boolean show);

    void resetPasswordFailed(int errorResId);

    void resetPasswordFailed(String errorMessage);

    void resetPasswordSucceed();

    void showDashboard(Dashboard dashboard);

    void showSearchDevice();

    void showIntro();
}
