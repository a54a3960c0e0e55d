/*
 * Drives the side menu: it supplies the account header, picks menu options by whether a linked
 * device is set, keeps device errors refreshed and reacts to linked-device changes. Error polling
 * is a loop on uiHandler: monitorDeviceErrors posts loadDeviceErrorsRunnable, which either starts
 * a load with this presenter as its target or clears the errors and reposts itself.
 * deviceErrorsLoaded and deviceErrorsFailed each repost it after the same five-minute delay.
 * monitorLinkedDevices registers a library callback that reloads the options on uiHandler and,
 * when no device is linked, selects the first linked device or reports an empty list. Both
 * monitors read the injected fields, so injection must finish first.
 */
package com.rensalio.obdenor.menu;

import android.content.Context;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenter;
import com.rensalio.obdenor.feature.base.selectdevice.SelectDeviceMvpPresenterUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.feature.errors.ErrorsMvpPresenter;
import com.rensalio.rensonshared.feature.errors.ErrorsMvpPresenterUtils;
import com.rensalio.rensonshared.menu.BaseMenuPresenter;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.DeviceErrorsCallback;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.LinkedDevicesUpdatedCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class MenuPresenter
        extends BaseMenuPresenter<MenuView>
        implements ErrorsMvpPresenter<MenuView>,
                   SelectDeviceMvpPresenter<MenuView> {
    /**
     * Five minutes, or 300000 ms. It is the one delay for all three reschedule points: unavailable
     * device, successful load and failed load.
     */
    private static final long DELAY_BETWEEN_ERRORS_REFRESH = TimeUnit.MINUTES.toMillis(5);

    /**
     * Written by MenuPresenter_MembersInjector after the constructor returns, so it is still null
     * inside the constructor.
     */
    @Inject
    ObdenorConsumerLib obdenorConsumerLib;
    @Inject
    UIHandler uiHandler;

    /**
     * One instance is posted every time, so the polling loop has a single runnable identity.
     * Availability is read fresh on each run, so a device that becomes available is picked up on
     * the next tick.
     */
    private final Runnable loadDeviceErrorsRunnable = new Runnable() {
        @Override
        public void run() {
            switch (obdenorConsumerLib.getLinkedDeviceAvailabilityStatus()) {
                case AVAILABLE: {
                    // Nothing is rescheduled on this branch. The loop goes on only through
                    // deviceErrorsLoaded or deviceErrorsFailed.
                    ErrorsMvpPresenterUtils.loadDeviceErrors(uiHandler, MenuPresenter.this);
                    break;
                }
                default: {
                    // When the device is not available the view gets null rather than a stale
                    // list, and the loop keeps checking every five minutes.
                    getView().showDeviceErrors(null);
                    uiHandler.postDelayed(this, DELAY_BETWEEN_ERRORS_REFRESH);
                    break;
                }
            }
        }
    };

    @Inject
    MenuPresenter() {
        super(MenuView.class);
    }

    @Override
    protected Account getAccount(Context context) {
        // Demo mode builds a placeholder account from string resources. A demo string of "Demo"
        // gives initials "D" and name "DEMO", and the company-name slot holds the quit-demo label.
        if (DemoUtils.isDemoModeActive(context)) {
            Account account = new Account();
            String demo = context.getString(R.string.demo);
            account.setInitials(demo.substring(0, 1).toUpperCase());
            account.setName(demo.toUpperCase());
            account.setCompanyName(context.getString(R.string.quit_demo));
            return account;
        }

        return Account.forConsumerProfile(obdenorConsumerLib.getUserProfile());
    }

    @Override
    protected boolean isLoggedIn(Context context) {
        // Demo mode counts as logged in even when the library reports no session.
        return obdenorConsumerLib.getIsLoggedIn() || DemoUtils.isDemoModeActive(context);
    }

    @Override
    protected Collection<MenuOption> getMenuOptions() {
        // With no linked device only resume-setup and support are offered. Once a device is
        // linked, home, settings and support are offered instead.
        if (obdenorConsumerLib.getLinkedDevice() == null) {
            return Arrays.asList(Menu.RESUME_SETUP, Menu.SUPPORT);
        } else {
            return Arrays.asList(Menu.HOME, Menu.SETTINGS, Menu.SUPPORT);
        }
    }

    @Override
    public void deviceErrorsFailed(String error) {
        // A failure is not shown to the user. Polling simply tries again after the normal delay.
        uiHandler.postDelayed(loadDeviceErrorsRunnable, DELAY_BETWEEN_ERRORS_REFRESH);
    }

    @Override
    public void deviceErrorsLoaded(Collection<DeviceGenericError> errors) {
        // The view is updated first, then the next refresh is scheduled, so each successful load
        // causes exactly one further post.
        getView().showDeviceErrors(errors);

        uiHandler.postDelayed(loadDeviceErrorsRunnable, DELAY_BETWEEN_ERRORS_REFRESH);
    }

    @Override
    public void loadDeviceErrors(DeviceErrorsCallback callback) {
        obdenorConsumerLib.getDeviceErrors(callback);
    }

    @Override
    public void deviceSelectionFailed() {
    }

    @Override
    public void deviceSelectionStarted() {
    }

    @Override
    public void deviceSelected(CloudDevice device) {
        getView().linkedDevicesUpdated();
    }

    @Override
    public boolean selectLinkedDevice(CloudDevice device) {
        return obdenorConsumerLib.setLinkedDevice(device);
    }

    /**
     * Demo mode is disabled in the library-backed state before the view is told, so anything the
     * view does in demoModeEnded already sees the non-demo state.
     */
    void endDemoMode(Context context) {
        DemoUtils.disableDemoMode(context, obdenorConsumerLib);

        getView().demoModeEnded();
    }

    /**
     * Filters in place through the iterator, so the collection must support remove. Null input is
     * ignored. Any error whose code has no description in the library is dropped; of two errors
     * where only one code has a description, one remains.
     */
    void filterDeviceErrors(Collection<DeviceGenericError> errors) {
        if (errors == null) {
            return;
        }

        Iterator<DeviceGenericError> iterator = errors.iterator();
        while (iterator.hasNext()) {
            DeviceGenericError error = iterator.next();
            if (ObdenorLibUtils.getErrorDescriptionByCode(error.getCode(), obdenorConsumerLib) == null) {
                iterator.remove();
            }
        }
    }

    void monitorDeviceErrors() {
        // post rather than postDelayed, so the first availability check runs on the next handler
        // turn instead of after five minutes.
        uiHandler.post(loadDeviceErrorsRunnable);
    }

    void monitorLinkedDevices() {
        // Each call registers a fresh callback instance with the library.
        obdenorConsumerLib.setLinkedDevicesUpdatedCallback(new LinkedDevicesCallback());
    }

    private class LinkedDevicesCallback extends LinkedDevicesUpdatedCallback {
        /**
         * The menu reload and any device selection run from this runnable on uiHandler, not inside
         * the library callback itself.
         */
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                loadMenuOptions();

                // The options are reloaded first. Then, if nothing is linked, the first linked
                // device is selected automatically when any exist; otherwise the view is told the
                // list is empty.
                if (obdenorConsumerLib.getLinkedDevice() == null) {
                    List<CloudDevice> devices = obdenorConsumerLib.getLinkedDevices();
                    if (devices.isEmpty()) {
                        getView().linkedDevicesEmpty();
                    } else {
                        SelectDeviceMvpPresenterUtils.selectDevice(devices.get(0),
                                                                   uiHandler,
                                                                   MenuPresenter.this);
                    }
                } else {
                    getView().linkedDevicesUpdated();
                }
            }
        };

        @Override
        public void onLinkedDevicesUpdated() {
            uiHandler.dLog(MenuPresenter.this, "Linked devices updated!");
            uiHandler.post(runnable);
        }
    }
}
