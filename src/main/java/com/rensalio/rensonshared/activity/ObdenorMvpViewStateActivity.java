/*
 * Mosby view-state base, generic over view, presenter and view state, that layers the shared
 * startup onto BaseMvpViewStateActivity. Context wrapping happens in attachBaseContext before
 * onCreate, and onCreate then reads the launch intent twice: once for App Center and once for the
 * Wi-Fi binding warning. Nothing is kept between calls; each decision comes fresh from the intent
 * and device state.
 */
package com.rensalio.rensonshared.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.activity.BaseMvpViewStateActivity;
import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.BuildConfig;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.app.ObdenorApplication;
import com.rensalio.rensonshared.content.SupportCalligraphyContextWrapper;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.rensalio.rensonshared.util.PermissionUtils;

/**
 * View-state MVP variant. Its onCreate, context wrapping and extras match ObdenorActivity and
 * ObdenorMvpActivity, and should stay in step with them.
 */
public abstract class ObdenorMvpViewStateActivity<V extends MvpView, P extends BaseMvpPresenter<V>,
        VS extends BaseMvpViewState<V>> extends BaseMvpViewStateActivity<V, P, VS> {

    /**
     * Same key text as in the other two bases, so one intent extra controls whichever base the
     * started activity uses.
     */
    protected static final String EXTRA_CHECK_WIFI_BINDING = "ObdenorActivity.extra.CHECK_WIFI_BINDING";
    protected static final String EXTRA_USE_APPCENTER = "ObdenorActivity.extra.USE_APPCENTER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and only when both the build flag and the intent extra are
        // true.
        if (shouldUseAppCenter()) {
            ((ObdenorApplication) getApplication()).initializeAppCenter();
        }
        // When shown, the warning goes through SimpleDialogFragment rather than a direct dialog
        // show, using the wifi_binding_not_available message and its dismiss label.
        if (shouldDisplayWifiBindingNotAvailable()) {
            // Show dialog.
            SimpleDialogFragment.newInstance(new AlertDialog.Builder(this)
                    .setMessage(R.string.wifi_binding_not_available)
                    .setNegativeButton(R.string.wifi_binding_not_available_dismiss, null)
                    .create()).show(getSupportFragmentManager(), null);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Font wrapping goes on the raw context and locale wrapping goes around it, matching the
        // order in the other bases.
        super.attachBaseContext(
                LocaleUtils.wrapLocale(SupportCalligraphyContextWrapper.wrap(newBase))
        );
    }

    private boolean shouldUseAppCenter() {
        // False whenever the extra is absent, because getBooleanExtra falls back to the given
        // false.
        return BuildConfig.USE_APPCENTER && getIntent().getBooleanExtra(EXTRA_USE_APPCENTER, false);
    }

    private boolean shouldDisplayWifiBindingNotAvailable() {
        // PermissionUtils.isWifiBindingAvailable receives this activity as its context and is
        // skipped below API 21 or when the extra is false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && getIntent().getBooleanExtra(EXTRA_CHECK_WIFI_BINDING, false)
                && !PermissionUtils.isWifiBindingAvailable(this);
    }
}
