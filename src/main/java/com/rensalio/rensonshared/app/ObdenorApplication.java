/*
 * Shared Application base that, on startup, sets up logging and Wi-Fi helpers, injects its
 * UIHandler through Dagger, counts started activities and listens for Wi-Fi network state changes.
 * The started-activity count drives the reachability monitor, which runs only while some activity
 * is started, and a deferred logout: an automatic logout that arrives with no activity started is
 * held in loggedOut and replayed when the next activity starts. Subclasses supply showLogin and
 * initializeAppCenter.
 */
package com.rensalio.rensonshared.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.rensalio.mvp.app.BaseApplication;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpPresenterUtils;
import com.rensalio.rensonshared.receiver.WifiConnectionReceiver;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.FileLogUtils;
import com.rensalio.rensonshared.util.WifiBindingUtils;
import com.rensalio.rensonshared.util.WifiUtils;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public abstract class ObdenorApplication extends BaseApplication {

    /**
     * Activities between onActivityStarted and onActivityStopped; zero means none is visible.
     */
    private int activityCount;
    private boolean librariesLoaded;
    /**
     * Set when an automatic logout is held back because no activity was started; cleared once the
     * login screen is posted.
     */
    private boolean loggedOut;

    @Inject
    UIHandler uiHandler;


    @Override
    public void onCreate() {
        super.onCreate();
        FileLogUtils.init(getBaseContext());
        WifiBindingUtils.init(getBaseContext());
        WifiUtils.init(getBaseContext());
        // Fills uiHandler before the lifecycle callbacks are registered, so ActivityCounter and
        // onLoggedOut always find it set.
        DaggerObdenorApplicationComponent.builder()
                .applicationComponent(getApplicationComponent(this))
                .build().inject(this);
        registerActivityLifecycleCallbacks(new ActivityCounter());
        // Network-state listening and the first bound-network update happen only on API 21 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(new WifiConnectionReceiver(), intentFilter);
            // Initial check
            WifiBindingUtils.updateBoundNetwork(getBaseContext());
        }
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath(getString(R.string.font_source_sans_pro_normal)).build());
    }

    public abstract void initializeAppCenter();

    /**
     * The flag makes repeat calls no-ops: the two native libraries load once per application
     * instance, Qt5Core before rensonjni.
     */
    public void loadLibraries() {
        if (!librariesLoaded) {
            System.loadLibrary("Qt5Core");
            System.loadLibrary("rensonjni");
            librariesLoaded = true;
        }
    }

    protected abstract void showLogin();

    public void onLoggedOut(boolean automatically) {
        if (automatically) {
            uiHandler.dLog(this, "Automatically logged out!");
        } else {
            uiHandler.dLog(this,
                    "Returning to login screen: automatically logged out with app running in background...");
        }
        // Example: an automatic logout with activityCount 0 only sets loggedOut; with count 1, or
        // any call where automatically is false, showLogin is posted to the UI handler.
        if (automatically && activityCount == 0) {
            loggedOut = true;
            uiHandler.dLog(this, "Delaying return to login screen: app is running in background...");
        } else {
            loggedOut = false;
            // Posting through uiHandler rather than calling showLogin directly runs it as a
            // separate task on that handler.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLogin();
                }
            });
        }
    }

    private class ActivityCounter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The check comes before the increment, so the replayed onLoggedOut(false) still sees
            // activityCount 0 yet takes the posting branch because automatically is false.
            if (activityCount == 0) {
                ReachabilityMvpPresenterUtils.activateReachabilityMonitor(getBaseContext(), uiHandler);
                if (loggedOut) {
                    onLoggedOut(false);
                }
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Going from 1 to 0 stops the reachability monitor; the next start from 0 turns it
            // back on.
            activityCount--;
            if (activityCount == 0) {
                ReachabilityMvpPresenterUtils.deactivateReachabilityMonitor(getBaseContext());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
