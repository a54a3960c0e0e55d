/*
 * Base for plain activities that wraps the base context for fonts and locale and, in onCreate, can
 * ask the application to initialize App Center and can warn that Wi-Fi binding is unavailable.
 * Both choices come from boolean extras on the launching intent, so a caller opts in by setting
 * these keys to true on the intent that starts the activity.
 */
package com.rensalio.rensonshared.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.rensalio.mvp.activity.BaseActivity;
import com.rensalio.mvp.fragment.dialog.SimpleDialogFragment;
import com.rensalio.rensonshared.BuildConfig;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.app.ObdenorApplication;
import com.rensalio.rensonshared.content.SupportCalligraphyContextWrapper;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.rensalio.rensonshared.util.PermissionUtils;

public abstract class ObdenorActivity extends BaseActivity {

    /**
     * Intent extra key; a true value asks onCreate to check Wi-Fi binding support on API 21 and
     * later.
     */
    protected static final String EXTRA_CHECK_WIFI_BINDING = "ObdenorActivity.extra.CHECK_WIFI_BINDING";
    protected static final String EXTRA_USE_APPCENTER = "ObdenorActivity.extra.USE_APPCENTER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the app's Application to be an ObdenorApplication; any other Application
        // class throws ClassCastException here.
        if (shouldUseAppCenter()) {
            ((ObdenorApplication) getApplication()).initializeAppCenter();
        }
        // The dialog is shown through a fragment with a null tag, and its negative button has a
        // null listener, so tapping it just dismisses the dialog.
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
        // The font wrapper is applied to the raw context first, then the locale wrapper goes
        // around it; that outer wrapper becomes this activity's base context.
        super.attachBaseContext(
                LocaleUtils.wrapLocale(SupportCalligraphyContextWrapper.wrap(newBase))
        );
    }

    private boolean shouldUseAppCenter() {
        return BuildConfig.USE_APPCENTER && getIntent().getBooleanExtra(EXTRA_USE_APPCENTER, false);
    }

    private boolean shouldDisplayWifiBindingNotAvailable() {
        // Conditions short-circuit in order: API 21 or newer, the extra set to true (absent means
        // false), then PermissionUtils reporting binding unavailable, so the permission check runs
        // only if the first two pass.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && getIntent().getBooleanExtra(EXTRA_CHECK_WIFI_BINDING, false)
                && !PermissionUtils.isWifiBindingAvailable(this);
    }
}
