/*
 * Hosts the settings screens as a stack of fragments inside one activity and serves as the
 * listener for each of them, so a navigation request from any screen comes back here and becomes a
 * fragment transaction or an activity launch. When a child screen finishes with a result
 * (schedule, time block, zone icon), the top entry is popped first and the value is then handed to
 * the fragment beneath, found by class. Device search and Wi-Fi linking run as separate activities
 * started for result, and their outcomes are routed back in onActivityResult by request code. Back
 * presses and device availability changes are also dispatched by the type of the fragment
 * currently on top.
 */
package com.rensalio.obdenor.feature.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.widget.Toast;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityViewListener;
import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsFragment;
import com.rensalio.obdenor.feature.base.configurezones.global.ConfigureZonesFragment;
import com.rensalio.obdenor.feature.base.configurezones.icon.ConfigureZoneIconFragment;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiActivity;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceActivity;
import com.rensalio.obdenor.feature.settings.devices.DevicesFragment;
import com.rensalio.obdenor.feature.settings.devices.DevicesFragmentBuilder;
import com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkFragment;
import com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkFragmentBuilder;
import com.rensalio.obdenor.feature.settings.global.SettingsFragment;
import com.rensalio.obdenor.feature.settings.global.SettingsFragmentBuilder;
import com.rensalio.obdenor.feature.settings.installation.InstallationDetailsFragment;
import com.rensalio.obdenor.feature.settings.installation.InstallationDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment;
import com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragment;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.sensors.SensorSetupFragment;
import com.rensalio.obdenor.feature.settings.ventilation.sensors.SensorSetupFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupFragment;
import com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.timeblock.TimeBlockFragment;
import com.rensalio.obdenor.feature.settings.ventilation.timeblock.TimeBlockFragmentBuilder;
import com.rensalio.obdenor.feature.settings.zones.zonedetails.SettingsZoneDetailsFragment;
import com.rensalio.obdenor.feature.settings.zones.zonedetails.SettingsZoneDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.settings.zones.zoneicon.SettingsZoneIconFragment;
import com.rensalio.obdenor.feature.settings.zones.zoneicon.SettingsZoneIconFragmentBuilder;
import com.rensalio.obdenor.feature.settings.zones.zones.SettingsZonesFragment;
import com.rensalio.obdenor.feature.settings.zones.zones.SettingsZonesFragmentBuilder;
import com.rensalio.obdenor.menu.Menu;
import com.rensalio.obdenor.menu.MenuActivity;
import com.rensalio.obdenor.model.settings.Schedule;
import com.rensalio.obdenor.model.settings.TimeBlock;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.card.WebPageFragment;
import com.rensalio.rensonshared.feature.settings.BaseSettingsFragment;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.util.WifiUtils;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.DeviceAvailability;

import java.util.Collection;
import java.util.Locale;

/**
 * Implements one listener interface per hosted screen kind, so each fragment reports user actions
 * here instead of navigating by itself.
 */
public class SettingsActivity extends MenuActivity implements AvailabilityViewListener, BaseSettingsFragment.BaseSettingsViewListener, ConfigureZoneDetailsFragment.ConfigureZoneDetailsViewListener, ConfigureZoneIconFragment.ConfigureZoneIconViewListener, ConfigureZonesFragment.ConfigureZonesViewListener, DevicesUnlinkFragment.DevicesUnlinkViewListener, DevicesFragment.DevicesViewListener, NetworkConfigurationFragment.NetworkConfigurationViewListener, ScheduleFragment.ScheduleViewListener, SettingsFragment.SettingsViewListener, TimeBlockFragment.TimeBlockViewListener, VentilationSetupFragment.VentilationSetupViewListener, WebPageFragment.WebPageViewListener {

    /**
     * Request codes for the two activities started for result; they must differ so
     * onActivityResult can tell the two results apart.
     */
    private final static int ACTIVITY_SEARCH_DEVICE = 21;
    private final static int ACTIVITY_LINK_WIFI = 20;

    @Override
    protected MenuOption getMenuOption() {
        return Menu.SETTINGS;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes other than the two below are ignored after the superclass has seen them.
        switch (requestCode) {
            case ACTIVITY_LINK_WIFI: {
                if (resultCode == RESULT_OK) {
                    // A successful Wi-Fi link pops every back-stack entry, because a null name
                    // with POP_BACK_STACK_INCLUSIVE matches all of them, leaving only what was
                    // added without a back-stack entry.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            }
            case ACTIVITY_SEARCH_DEVICE: {
                // The devices list is refreshed whatever the result code, so even a cancelled
                // search shows the current devices.
                final Fragment fragment = getCurrentFragment();
                if (fragment instanceof DevicesFragment) {
                    ((DevicesFragment) fragment).refreshDevices();
                } else if (fragment instanceof NetworkConfigurationFragment) {
                    // Only a successful search that returned a network name continues into
                    // linking; for example, a result carrying a name goes straight to
                    // showLinkWifiActivity with that name, while a cancelled search does nothing.
                    if (resultCode == RESULT_OK && data != null && data.hasExtra(SearchDeviceActivity.EXTRA_DEVICE_NETWORK_NAME)) {
                        showLinkWifiActivity(data.getStringExtra(SearchDeviceActivity.EXTRA_DEVICE_NETWORK_NAME));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on which screen is on top; the branches that pop themselves
        // refresh the screen revealed underneath.
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof DevicesFragment) {
            // The immediate pop runs synchronously, so the next getCurrentFragment call already
            // sees the revealed fragment; a deferred pop would still report the devices screen.
            getSupportFragmentManager().popBackStackImmediate();
            final Fragment newCurrentFragment = getCurrentFragment();
            if (newCurrentFragment instanceof SettingsFragment) {
                ((SettingsFragment) newCurrentFragment).refreshDevices();
            }
        } else if (fragment instanceof DevicesUnlinkFragment) {
            // Back navigation is disabled on this screen.
        } else if (fragment instanceof SettingsZoneDetailsFragment) {
            final SettingsZoneDetailsFragment zoneDetailsFragment = (SettingsZoneDetailsFragment) fragment;
            // A true result from stopEditing means the press only ended editing and the screen
            // stays; only false pops back to the zones list.
            if (!zoneDetailsFragment.stopEditing()) {
                getSupportFragmentManager().popBackStackImmediate();
                final Fragment newCurrentFragment = getCurrentFragment();
                if (newCurrentFragment instanceof SettingsZonesFragment) {
                    ((SettingsZonesFragment) newCurrentFragment).refreshZones();
                }
            }
        } else if (fragment instanceof InstallationDetailsFragment) {
            final InstallationDetailsFragment installationDetailsFragment = (InstallationDetailsFragment) fragment;
            // Same rule as the zone details branch: leaving edit mode takes one press, and leaving
            // the screen takes another.
            if (!installationDetailsFragment.stopEditing()) {
                getSupportFragmentManager().popBackStackImmediate();
                final Fragment newCurrentFragment = getCurrentFragment();
                if (newCurrentFragment instanceof SettingsFragment) {
                    ((SettingsFragment) newCurrentFragment).refreshDevice();
                }
            }
        } else {
            // All other screens get the default back behaviour of the base activity.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.MENU_DONE: {
                // Done pops the top entry and then casts the revealed fragment to DevicesFragment
                // to refresh its list.
                getSupportFragmentManager().popBackStackImmediate();
                ((DevicesFragment) getCurrentFragment()).refreshDevices();
                return true;
            }
            case R.id.MENU_EDIT: {
                // Edit opens the unlink screen with no enter or exit animation.
                fragmentTransactionStarter.showFragment(this, getContainerViewId(), new DevicesUnlinkFragmentBuilder().build(), AnimationType.NONE, AnimationType.NONE);
                return true;
            }
            case R.id.MENU_SAVE: {
                final Fragment fragment = getCurrentFragment();
                // Save goes to whichever editor is on top; with neither on top, the case ends
                // without a return and the method returns false.
                if (fragment instanceof ScheduleFragment) {
                    ((ScheduleFragment) fragment).saveSchedule();
                    return true;
                } else if (fragment instanceof TimeBlockFragment) {
                    ((TimeBlockFragment) fragment).saveTimeBlock();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onNewViewStateInstance() {
        // On a fresh view state, the root settings screen is added and the toolbar is set up for
        // it.
        final SettingsFragment fragment = new SettingsFragmentBuilder().build();
        fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);
        refreshToolbar(fragment);
    }

    @Override
    public void deviceAvailabilityChanged(AvailabilityMvpView view, DeviceAvailability availability) {
        // Screens that need the device are closed and the whole back stack is cleared. A screen
        // this pop shows again reports at once, from inside the pop: the back stack is empty then.
        if (shouldExitCurrentScreen(view, availability) && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The toast is shown only when a pop will actually happen, so a screen revealed by the
            // pop reporting again shows no second toast.
            GravityToast.makeCenteredText(this, R.string.device_unavailable, Toast.LENGTH_SHORT).show();
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onLanguageChanged(final Locale locale) {
        // Restart the whole Activity.
        recreate();
        // The confirmation message has the chosen locale formatted into it.
        GravityToast.makeCenteredText(this, ResourcesUtils.getString(this, R.string.settings_language_changed, locale), Toast.LENGTH_LONG).show();
    }

    /**
     * The privacy statement and terms cards have no action.
     */
    @Override
    public void onCardAction(final int cardActionRes, final String url) {
    }

    @Override
    public void changeZoneIcon(final ConstellationRoomInfo room) {
        showFragment(new SettingsZoneIconFragmentBuilder(room).build());
    }

    @Override
    public void zoneIconUpdated(final ConstellationRoomInfo room) {
        // The icon picker is popped before the lookup, so the details screen beneath is the one
        // that receives the room; if none is found, the update is dropped.
        getSupportFragmentManager().popBackStackImmediate();
        final ConfigureZoneDetailsFragment fragment = findFragment(ConfigureZoneDetailsFragment.class);
        if (fragment != null) fragment.refreshRoom(room);
    }

    @Override
    public void editZone(final ConstellationRoomInfo room, final boolean newRoom) {
        // The flag tells the details screen whether it is creating a zone or editing an existing
        // one.
        showFragment(new SettingsZoneDetailsFragmentBuilder(newRoom, room).build());
    }

    @Override
    public void allDevicesUnlinked() {
        // With every device unlinked, search restarts as the root of a fresh task, since NEW_TASK
        // together with CLEAR_TASK removes this activity and the rest of its task.
        showSearchDeviceActivity(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, new Intent().putExtra(SearchDeviceActivity.EXTRA_TASK_ROOT, true).getExtras());
    }

    @Override
    public void addDevice() {
        // Adding a device opens search marked as not being the first device.
        showSearchDeviceActivity(-1, new Intent().putExtra(SearchDeviceActivity.EXTRA_FIRST_DEVICE, false).getExtras());
    }

    @Override
    public void linkToHomeWifi(final String deviceName, final String warrantyNumber) {
        // If the phone is already joined to the network named after the device, linking can start
        // at once; otherwise the user is first led through the network reset steps.
        if (WifiUtils.isConnectedWifiSsid(deviceName)) {
            showLinkWifiActivity(deviceName);
        } else {
            showNetworkResetSteps(deviceName, warrantyNumber);
        }
    }

    @Override
    public void showNetworkResetSteps(final String deviceName, final String warrantyNumber) {
        // Search receives the device name, the reset flag and the warranty number; its successful
        // result, carrying the network name, is turned into a link step by onActivityResult while
        // the network configuration screen is on top.
        showSearchDeviceActivity(-1, new Intent().putExtra(SearchDeviceActivity.EXTRA_DEVICE_NETWORK_NAME, deviceName).putExtra(SearchDeviceActivity.EXTRA_NETWORK_RESET, true).putExtra(SearchDeviceActivity.EXTRA_WARRANTY_NUMBER, warrantyNumber).getExtras());
    }

    @Override
    public void addTimeBlock() {
        // A time block screen built without a block creates a new one; the edit variant below
        // passes the block to change.
        showFragment(new TimeBlockFragmentBuilder().build());
    }

    @Override
    public void editTimeBlock(final TimeBlock block) {
        showFragment(new TimeBlockFragmentBuilder().timeBlock(block).build());
    }

    @Override
    public void scheduleAdded(final Schedule schedule) {
        // The schedule editor is popped first so that the ventilation setup screen, found by
        // class, receives the added schedule; the delete and update callbacks below follow the
        // same order.
        getSupportFragmentManager().popBackStackImmediate();
        final VentilationSetupFragment fragment = findFragment(VentilationSetupFragment.class);
        if (fragment != null) fragment.addSchedule(schedule);
    }

    @Override
    public void scheduleDeleted(final Schedule schedule) {
        getSupportFragmentManager().popBackStackImmediate();
        final VentilationSetupFragment fragment = findFragment(VentilationSetupFragment.class);
        if (fragment != null) fragment.deleteSchedule(schedule);
    }

    @Override
    public void scheduleUpdated(final Schedule schedule) {
        getSupportFragmentManager().popBackStackImmediate();
        final VentilationSetupFragment fragment = findFragment(VentilationSetupFragment.class);
        if (fragment != null) fragment.updateSchedule(schedule);
    }

    @Override
    public void configureZones() {
        showFragment(new SettingsZonesFragmentBuilder().build());
    }

    @Override
    public void searchNewDevice() {
        showSearchDeviceActivity(-1);
    }

    @Override
    public void selectDevice() {
        showFragment(new DevicesFragmentBuilder().build());
    }

    @Override
    public void setupVentilation() {
        showFragment(new VentilationSetupFragmentBuilder().build());
    }

    @Override
    public void showInstallationDetails() {
        showFragment(new InstallationDetailsFragmentBuilder().build());
    }

    @Override
    public void showNetworkConfiguration(final CloudDevice device) {
        showFragment(new NetworkConfigurationFragmentBuilder(device).build());
    }

    @Override
    public void timeBlockAdded(final TimeBlock block) {
        // Time block results follow the schedule pattern: pop the time block screen, then update
        // the schedule screen beneath it if present.
        getSupportFragmentManager().popBackStackImmediate();
        final ScheduleFragment fragment = findFragment(ScheduleFragment.class);
        if (fragment != null) fragment.addTimeBlock(block);
    }

    @Override
    public void timeBlockDeleted(final TimeBlock block) {
        getSupportFragmentManager().popBackStackImmediate();
        final ScheduleFragment fragment = findFragment(ScheduleFragment.class);
        if (fragment != null) fragment.deleteTimeBlock(block);
    }

    @Override
    public void timeBlockUpdated(final TimeBlock block) {
        getSupportFragmentManager().popBackStackImmediate();
        final ScheduleFragment fragment = findFragment(ScheduleFragment.class);
        if (fragment != null) fragment.updateTimeBlock(block);
    }

    @Override
    public void addSchedule(final Collection<Schedule> schedules) {
        // All existing schedules are passed to the schedule screen as an ArrayList, the type its
        // builder takes; the edit variant also passes the schedule being changed.
        showFragment(new ScheduleFragmentBuilder(CollectionUtils.asArrayList(schedules)).build());
    }

    @Override
    public void editSchedule(final Schedule schedule, final Collection<Schedule> schedules) {
        showFragment(new ScheduleFragmentBuilder(CollectionUtils.asArrayList(schedules)).schedule(schedule).build());
    }

    @Override
    public void setupSensors() {
        showFragment(new SensorSetupFragmentBuilder().build());
    }

    /**
     * Decides whether a screen must close when the device stops being available; AVAILABLE never
     * closes anything.
     */
    private boolean shouldExitCurrentScreen(MvpView view, DeviceAvailability availability) {
        if (availability == DeviceAvailability.AVAILABLE) {
            return false;
        }
        // Zone and installation screens close on any availability other than AVAILABLE, including
        // in demo mode.
        if (view instanceof SettingsZonesFragment ||
            view instanceof SettingsZoneDetailsFragment ||
            view instanceof SettingsZoneIconFragment ||
            view instanceof InstallationDetailsFragment) {
            return true;
        }
        if (view instanceof VentilationSetupFragment ||
            view instanceof ScheduleFragment ||
            view instanceof TimeBlockFragment ||
            view instanceof SensorSetupFragment) {
            // Ventilation screens stay open in demo mode; for example, an unavailable device seen
            // on the schedule screen closes it only when demo mode is off.
            return !DemoUtils.isDemoModeActive(this);
        }
        // Any other view, including the root settings screen, stays open.
        return false;
    }

    private void showLinkWifiActivity(final String deviceName) {
        // Linking is opened in reconfigure mode under ACTIVITY_LINK_WIFI, so its OK result clears
        // the settings back stack.
        activityIntentStarter.showActivityForResult(this, LinkWifiActivity.class, AnimationType.SLIDE, AnimationType.SLIDE, ACTIVITY_LINK_WIFI, new Intent().putExtra(LinkWifiActivity.EXTRA_DEVICE_NETWORK_NAME, deviceName).putExtra(LinkWifiActivity.EXTRA_NETWORK_RECONFIGURE, true).getExtras());
    }

    /**
     * Every search launch uses ACTIVITY_SEARCH_DEVICE, and the flags and any extras bundles are
     * passed on unchanged.
     */
    private void showSearchDeviceActivity(final int flags, final Bundle... bundles) {
        activityIntentStarter.showActivityForResult(this, SearchDeviceActivity.class, AnimationType.SLIDE, AnimationType.SLIDE, ACTIVITY_SEARCH_DEVICE, flags, bundles);
    }
}
