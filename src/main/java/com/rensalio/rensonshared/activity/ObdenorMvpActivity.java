/*
 * Generic base for Mosby MVP activities, typed by view V and presenter P, that adds to
 * BaseMvpActivity the shared startup steps: a wrapped base context, an optional App Center start
 * and the Wi-Fi binding warning. Both checks run after super.onCreate returns, and each decision
 * is recomputed from the launch intent and the device state rather than stored.
 */
package com.rensalio.rensonshared.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.activity.BaseMvpActivity;
import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.BuildConfig;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.app.ObdenorApplication;
import com.rensalio.rensonshared.content.SupportCalligraphyContextWrapper;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.rensalio.rensonshared.util.PermissionUtils;

/**
 * MVP variant with the same onCreate and context wrapping as ObdenorActivity. Changes to one of the
 * three base activities need copying to the others.
 */
public abstract class ObdenorMvpActivity<V extends MvpView, P extends BaseMvpPresenter<V>>
        extends BaseMvpActivity<V, P> {

    /**
     * These key strings are the same as ObdenorActivity's, so an intent built with either constant
     * works for all three bases.
     */
    protected static final String EXTRA_CHECK_WIFI_BINDING = "ObdenorActivity.extra.CHECK_WIFI_BINDING";
    /**
     * Read only from getIntent in shouldUseAppCenter; a missing extra counts as false.
     */
    protected static final String EXTRA_USE_APPCENTER = "ObdenorActivity.extra.USE_APPCENTER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's Application must be an ObdenorApplication subclass; initializeAppCenter is
        // abstract there, so what happens depends on that subclass.
        if (shouldUseAppCenter()) {
            ((ObdenorApplication) getApplication()).initializeAppCenter();
        }
        // Example: on API 23 with the extra true and binding unavailable, a dialog with one
        // dismiss button is added through the support fragment manager; on API 19 the check stops
        // at the version test and nothing is shown.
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
        // SupportCalligraphyContextWrapper wraps newBase first and LocaleUtils wraps the result,
        // so the locale wrapper is outermost.
        super.attachBaseContext(
                LocaleUtils.wrapLocale(SupportCalligraphyContextWrapper.wrap(newBase))
        );
    }

    private boolean shouldUseAppCenter() {
        // Short-circuits on the compile-time flag, so the intent is read only when the flag is
        // true.
        return BuildConfig.USE_APPCENTER && getIntent().getBooleanExtra(EXTRA_USE_APPCENTER, false);
    }

    private boolean shouldDisplayWifiBindingNotAvailable() {
        // True only when all three hold; PermissionUtils is consulted last, after the API level
        // and the extra.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && getIntent().getBooleanExtra(EXTRA_CHECK_WIFI_BINDING, false)
                && !PermissionUtils.isWifiBindingAvailable(this);
    }
}
