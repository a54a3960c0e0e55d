/*
 * Application that builds the ObdenorConsumerLibComponent, injects itself from it, and counts
 * started activities to drive device availability monitoring. When the first activity starts, it
 * clears notifications, checks the linked device and starts the monitor, and refreshes a
 * HomeActivity or ZonesActivity dashboard. When the last activity stops, it deactivates the
 * monitor. It also starts App Center and gives static access to the component.
 */
package com.rensalio.obdenor;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.distribute.Distribute;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.obdenor.feature.adddevice.AddDeviceActivity;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpPresenterUtils;
import com.rensalio.obdenor.feature.home.HomeActivity;
import com.rensalio.obdenor.feature.home.zones.ZonesActivity;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.intro.IntroActivity;
import com.rensalio.obdenor.login.LoginActivity;
import com.rensalio.obdenor.splash.SplashActivity;
import com.rensalio.obdenor.util.SessionUtils;
import com.rensalio.rensonshared.app.ObdenorApplication;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceStateInfo;
import com.obdenor.rensonlib.DeviceStateInfoCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import javax.inject.Inject;

public class ConsumerApplication extends ObdenorApplication {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    ActivityIntentStarter activityIntentStarter;
    @Inject
    UIHandler uiHandler;

    /**
     * Built once in onCreate and returned by getObdenorConsumerLibComponent when a context's
     * application is this class.
     */
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component must exist before inject(this). Injection must finish before the lifecycle
        // callbacks, which use obdenorConsumerLib and uiHandler.
        obdenorConsumerLibComponent = buildObdenorConsumerLibComponent(this);
        obdenorConsumerLibComponent.inject(this);
        registerActivityLifecycleCallbacks(new ActivityCounter());

        SessionUtils.getInstanceId(this, obdenorConsumerLib, uiHandler);
    }

    @Override
    public void initializeAppCenter() {
        Distribute.setEnabledForDebuggableBuild(BuildConfig.DEBUG);
        // Distribute runs in debuggable builds only if BuildConfig.DEBUG is true. Analytics, crash
        // reporting and distribution start together.
        AppCenter.start(this, BuildConfig.APPCENTER_APP_ID, Analytics.class, Crashes.class, Distribute.class);
    }

    @Override
    protected void showLogin() {
        // Opens LoginActivity with fade animations as the root of a new task. CLEAR_TASK removes
        // every existing activity, and NEW_TASK is required to start an activity from an
        // Application context.
        activityIntentStarter.showActivity(this, LoginActivity.class, AnimationType.FADE, AnimationType.FADE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Under ConsumerApplication this returns the shared component; otherwise it builds a new
     * component on every call.
     */
    public static ObdenorConsumerLibComponent getObdenorConsumerLibComponent(Context context) {
        Application application = getApplication(context);
        return application instanceof ConsumerApplication
                ? ((ConsumerApplication) getApplication(context)).obdenorConsumerLibComponent
                : buildObdenorConsumerLibComponent(application);
    }

    /**
     * The context's application must be a ConsumerApplication, or the cast throws
     * ClassCastException. Sends the platform string, the OS release and the version name.
     */
    public static void sendPlatformAndAppInfo(Context context) {
        ((ConsumerApplication) getApplication(context)).
                obdenorConsumerLib.sendPlatformAndAppInfo(PLATFORM, Build.VERSION.RELEASE, BuildConfig.VERSION_NAME);
    }

    private static ObdenorConsumerLibComponent buildObdenorConsumerLibComponent(Application application) {
        return DaggerObdenorConsumerLibComponent.builder()
                .applicationComponent(getApplicationComponent(application))
                .build();
    }

    /**
     * Handles the single state query made on entering the foreground. An error starts monitoring
     * at UNAVAILABLE, and any state reply starts it at AVAILABLE.
     */
    private class DeviceStateCallback extends DeviceStateInfoCallback {
        @Override
        public void onError(String message) {
            uiHandler.dLog(ConsumerApplication.this, "Device not reachable, presuming UNAVAILABLE");
            startMonitoringDeviceAvailability(DeviceAvailability.UNAVAILABLE);
        }

        @Override
        public void onChanged(DeviceStateInfo status) {
            uiHandler.dLog(ConsumerApplication.this, "Device reachable, presuming AVAILABLE");
            startMonitoringDeviceAvailability(DeviceAvailability.AVAILABLE);
        }
    }

    /**
     * Counts activities that are started but not yet stopped, to detect when the app enters and
     * leaves the foreground.
     */
    private class ActivityCounter implements ActivityLifecycleCallbacks {
        private int activityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // A count of zero means no activity was started, so the app is coming to the
            // foreground.
            if (activityCount == 0) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                // Only a device already reported as AVAILABLE is queried; any other status starts
                // monitoring at UNAVAILABLE with no request.
                if (obdenorConsumerLib.getLinkedDeviceAvailabilityStatus() == DeviceAvailability.AVAILABLE) {
                    obdenorConsumerLib.getDeviceState(new DeviceStateCallback());
                } else {
                    startMonitoringDeviceAvailability(DeviceAvailability.UNAVAILABLE);
                }
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).refreshDashboard();
                }else if (activity instanceof ZonesActivity){
                    ((ZonesActivity) activity).refreshDashboard();
                }
            }

            // Incremented after the check, so the foreground work runs only on the 0→1 start and
            // not on 1→2.
            ++activityCount;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // While a blocking activity is in front, the monitor is stopped; it restarts when that
            // activity pauses.
            if (isActivityBlockingDeviceAvailabilityMonitor(activity)) {
                AvailabilityMvpPresenterUtils.stopDeviceAvailabilityMonitor();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (isActivityBlockingDeviceAvailabilityMonitor(activity)) {
                AvailabilityMvpPresenterUtils.startDeviceAvailabilityMonitor();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --activityCount;
            // Once the count returns to zero, the monitor is deactivated rather than only stopped.
            if (activityCount == 0) {
                AvailabilityMvpPresenterUtils.deactivateDeviceAvailabilityMonitor(getBaseContext());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Always true for SplashActivity, IntroActivity, LoginActivity and LinkWifiActivity. True for
     * SearchDeviceActivity or AddDeviceActivity only while hasStartedDeviceAvailabilityMonitor()
     * is false.
     */
    private boolean isActivityBlockingDeviceAvailabilityMonitor(Activity activity) {
        return activity instanceof SplashActivity
                || activity instanceof IntroActivity
                || activity instanceof LoginActivity
                || activity instanceof LinkWifiActivity
                || (activity instanceof SearchDeviceActivity && !((SearchDeviceActivity) activity).hasStartedDeviceAvailabilityMonitor())
                || (activity instanceof AddDeviceActivity && !((AddDeviceActivity) activity).hasStartedDeviceAvailabilityMonitor());
    }

    private static final String PLATFORM = "Android";

    /**
     * Activates the monitor with the given starting availability, then starts it.
     */
    private void startMonitoringDeviceAvailability(DeviceAvailability availability) {
        AvailabilityMvpPresenterUtils.activateDeviceAvailabilityMonitor(getBaseContext(), obdenorConsumerLib, uiHandler, availability);
        AvailabilityMvpPresenterUtils.startDeviceAvailabilityMonitor();
    }
}
