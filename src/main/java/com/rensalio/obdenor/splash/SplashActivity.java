/*
 * Shows the splash layout full screen, hands control to the presenter, and opens the screen the
 * presenter picks with a fade transition before finishing itself. injectDependencies builds the
 * component from the application's library component and injects the intent starter.
 * createPresenter reads that same component, so it depends on injectDependencies having run first.
 */
package com.rensalio.obdenor.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.intro.IntroActivity;
import com.rensalio.obdenor.login.LoginActivity;
import com.rensalio.rensonshared.activity.ObdenorMvpActivity;

import javax.inject.Inject;

public class SplashActivity extends ObdenorMvpActivity<SplashView, SplashPresenter> implements SplashView {

    @Inject ActivityIntentStarter activityIntentStarter;

    private SplashActivityComponent splashActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The presenter is used right after super.onCreate, so the base activity's setup must
        // already have produced it.
        presenter.loadLogin(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashPresenter createPresenter() {
        return splashActivityComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        splashActivityComponent = DaggerSplashActivityComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(this))
                .build();

        splashActivityComponent.inject(this);
    }

    @SuppressWarnings("SameParameterValue")
    private <A extends Activity> void showActivity(Class<A> activityClass, boolean checkWifiBinding, Bundle... extras) {
        Bundle transitionExtras = new Bundle();
        // Bundles are merged in order, so a later bundle overwrites an earlier bundle's key, and
        // the two flags below then override any matching keys from the extras.
        for (Bundle bundle : extras) {
            transitionExtras.putAll(bundle);
        }

        transitionExtras.putBoolean("ObdenorActivity.extra.CHECK_WIFI_BINDING", checkWifiBinding);
        transitionExtras.putBoolean("ObdenorActivity.extra.USE_APPCENTER", true);

        activityIntentStarter.showActivity(this, activityClass, AnimationType.FADE, AnimationType.FADE, transitionExtras);

        // Finishing removes the splash screen, so the user cannot navigate back to it.
        finish();
    }

    @Override
    public void showDashboard() {
        // The dashboard is the only target opened without the Wi-Fi binding check.
        showActivity(HomeActivity.class, false);
    }

    @Override
    public void showIntro() {
        showActivity(IntroActivity.class, true);
    }

    @Override
    public void showLogin() {
        showActivity(LoginActivity.class, true);
    }

    @Override
    public void showSearchNewDevice() {
        // The throwaway Intent only builds a Bundle holding EXTRA_TASK_ROOT = true.
        showActivity(SearchDeviceActivity.class,
                true,
                new Intent().putExtra(SearchDeviceActivity.EXTRA_TASK_ROOT, true).getExtras());
    }

}
