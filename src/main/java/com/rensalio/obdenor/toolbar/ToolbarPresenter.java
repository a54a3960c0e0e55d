/*
 * Picks the toolbar's look for whichever content view is on screen. showForContentView first
 * resets the foreground to white, the navigation to none and the menu to an empty one. An
 * instanceof chain then matches one screen type and sets its background, navigation icon, title
 * and any extra menu action. Search, add-device, Wi-Fi link, personalize and dashboard screens get
 * a transparent background, while settings, support and account screens get the blue colour
 * resource. Some titles are read from the content view itself, and the presenter always styles the
 * attached ToolbarView.
 */
package com.rensalio.obdenor.toolbar;

import android.graphics.Color;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.account.global.AccountView;
import com.rensalio.obdenor.feature.account.profile.ProfileView;
import com.rensalio.obdenor.feature.adddevice.AddDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.adddevice.connect.ConnectView;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultView;
import com.rensalio.obdenor.feature.home.dashboard.DashboardView;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiResultFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceTroubleshooterView;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceView;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksTroubleshooterFragment;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksView;
import com.rensalio.obdenor.feature.linkwifi.password.WifiPasswordView;
import com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsView;
import com.rensalio.obdenor.feature.personalize.zoneicon.PersonalizeZoneIconView;
import com.rensalio.obdenor.feature.personalize.zones.PersonalizeZonesView;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesView;
import com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetView;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesView;
import com.rensalio.obdenor.feature.searchdevice.search.SearchView;
import com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkView;
import com.rensalio.obdenor.feature.settings.devices.DevicesView;
import com.rensalio.obdenor.feature.settings.global.SettingsView;
import com.rensalio.obdenor.feature.settings.installation.InstallationDetailsView;
import com.rensalio.obdenor.feature.settings.network.NetworkConfigurationView;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleView;
import com.rensalio.obdenor.feature.settings.ventilation.sensors.SensorSetupView;
import com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupView;
import com.rensalio.obdenor.feature.settings.ventilation.timeblock.TimeBlockView;
import com.rensalio.obdenor.feature.settings.zones.zonedetails.SettingsZoneDetailsView;
import com.rensalio.obdenor.feature.settings.zones.zoneicon.SettingsZoneIconView;
import com.rensalio.obdenor.feature.settings.zones.zones.SettingsZonesView;
import com.rensalio.obdenor.feature.support.errors.DeviceErrorsView;
import com.rensalio.obdenor.feature.support.global.SupportView;
import com.rensalio.rensonshared.feature.account.email.AccountEmailView;
import com.rensalio.rensonshared.feature.support.faq.FAQView;
import com.rensalio.rensonshared.toolbar.BaseToolbarPresenter;
import com.rensalio.rensonshared.toolbar.NavigationType;

import javax.inject.Inject;

class ToolbarPresenter extends BaseToolbarPresenter<ToolbarView> {

    @Inject
    ToolbarPresenter() {
        super(ToolbarView.class);
    }

    @Override
    public void showForContentView(@NonNull MvpView contentView) {
        // These defaults come before the chain so that a branch that leaves a setting out keeps
        // white foreground, NONE navigation and the empty menu, instead of values left over from
        // the previous screen. The second argument is false alongside literal Color values and
        // true alongside R.color resource ids throughout this method.
        getView().setForegroundColor(Color.WHITE, false);
        getView().setNavigationType(NavigationType.NONE);
        getView().setMenu(R.menu.empty);
        // instanceof takes the first branch that matches, so a view that implements two of these
        // types is styled by whichever type comes first in the chain.
        if (contentView instanceof NetworkResetView) {
            // Background is set inside each branch and is not among the defaults above, so a
            // content view that matches no branch keeps the previous background and title.
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.network_reset_title);
        } else if (contentView instanceof SearchView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            // Example: isTaskRoot() returning true gives MENU, and false gives BACK.
            getView().setNavigationType(((SearchView) contentView).isTaskRoot() ? NavigationType.MENU : NavigationType.BACK);
            getView().setTitle(R.string.search_device_title);
        } else if (contentView instanceof NoDevicesView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.no_devices_title);
        } else if (contentView instanceof MultipleDevicesView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            // Exactly one discovered device gives the singular title; any other count, such as 0
            // or 5, gives the plural one.
            getView().setTitle(((MultipleDevicesView) contentView).getNumberOfDiscoveredDevices() == 1 ? R.string.single_device_title : R.string.multiple_devices_title);
        } else if (contentView instanceof SearchDeviceTroubleshooterFragment) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.search_troubleshooter_title);
        } else if (contentView instanceof ConnectView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            // Unlike the other search and troubleshooter screens above, this one uses MENU rather
            // than BACK.
            getView().setNavigationType(NavigationType.MENU);
            getView().setTitle(R.string.add_device_title);
        } else if (contentView instanceof AddDeviceResultView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            AddDeviceResultView resultView = (AddDeviceResultView) contentView;
            // The checks run in order, so not-added wins over not-calibrated. In both failure
            // cases navigation stays at the NONE default; only the fully added case gets MENU.
            if (resultView.isDeviceNotAdded()) {
                getView().setTitle(R.string.add_device_result_title_not_added);
            } else if (resultView.isDeviceNotCalibrated()) {
                getView().setTitle(R.string.add_device_result_title_not_calibrated);
            } else {
                getView().setNavigationType(NavigationType.MENU);
                getView().setTitle(R.string.add_device_result_title_added);
            }
        } else if (contentView instanceof AddDeviceTroubleshooterFragment) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.add_device_troubleshooter_title);
        } else if (contentView instanceof WifiNetworksView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.wifi_link_title);
        } else if (contentView instanceof WifiNetworksTroubleshooterFragment) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.wifi_link_troubleshooter_title);
        } else if (contentView instanceof WifiPasswordView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.wifi_link_password_title);
        } else if (contentView instanceof LinkDeviceView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.wifi_link_device_title);
        } else if (contentView instanceof LinkDeviceTroubleshooterView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            // The view supplies the title resource here, not this chain.
            getView().setTitle(((LinkDeviceTroubleshooterView) contentView).getTitleResId());
        } else if (contentView instanceof LinkWifiResultFragment) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.link_wifi_result_title);
        } else if (contentView instanceof PersonalizeZonesView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.MENU);
            getView().setTitle(R.string.personalize_zones_title);
        } else if (contentView instanceof PersonalizeZoneDetailsView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            // For both personalize zone screens, the title comes from the view's zone name rather
            // than from a fixed string resource.
            getView().setTitle(((PersonalizeZoneDetailsView) contentView).getZoneName());
        } else if (contentView instanceof PersonalizeZoneIconView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(((PersonalizeZoneIconView) contentView).getZoneName());
        } else if (contentView instanceof DashboardView) {
            getView().setBackgroundColor(Color.TRANSPARENT, false);
            getView().setNavigationType(NavigationType.MENU);
            // The dashboard title follows the view's selected device name, so it is read fresh
            // each time the toolbar is refreshed.
            getView().setTitle(((DashboardView) contentView).getSelectedDeviceName());
        } else if (contentView instanceof SettingsView) {
            // From here on, screens use the blue colour resource with the flag set to true; the
            // branches above pass Color.TRANSPARENT with false.
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.MENU);
            getView().setTitle(R.string.settings_title);
        } else if (contentView instanceof DevicesView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.devices_title);
            // Adds an edit action on top of the empty menu set at the start; every addAction call
            // in this method passes 0 as its last argument.
            getView().addAction(R.id.MENU_EDIT, R.string.edit, 0);
        } else if (contentView instanceof DevicesUnlinkView) {
            // This branch has no setNavigationType call, so the unlink screen keeps the NONE
            // default and shows only the done action.
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setTitle(R.string.devices_unlink_title);
            getView().addAction(R.id.MENU_DONE, R.string.done, 0);
        } else if (contentView instanceof SettingsZonesView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.settings_zones_title);
        } else if (contentView instanceof SettingsZoneDetailsView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.settings_zone_details_title);
        } else if (contentView instanceof SettingsZoneIconView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.zone_icons_title);
        } else if (contentView instanceof VentilationSetupView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.ventilation_setup_title);
        } else if (contentView instanceof SensorSetupView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.sensor_setup_title);
        } else if (contentView instanceof ScheduleView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.schedule_title);
            // Schedule, time block and profile screens all add the same MENU_SAVE id with the save
            // label.
            getView().addAction(R.id.MENU_SAVE, R.string.save, 0);
        } else if (contentView instanceof TimeBlockView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.time_block_title);
            getView().addAction(R.id.MENU_SAVE, R.string.save, 0);
        } else if (contentView instanceof InstallationDetailsView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.installation_details_title);
        } else if (contentView instanceof NetworkConfigurationView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.network_configuration_title);
        } else if (contentView instanceof SupportView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            // Like SettingsView and AccountView, the support screen gets MENU, while its detail
            // screens in the chain get BACK.
            getView().setNavigationType(NavigationType.MENU);
            getView().setTitle(R.string.support_title);
        } else if (contentView instanceof DeviceErrorsView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.device_errors_title);
        } else if (contentView instanceof FAQView) {
            // FAQView and AccountEmailView come from the shared package, yet they get the same
            // blue, back-navigation style as this app's settings screens.
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.faq_title);
        } else if (contentView instanceof AccountView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.MENU);
            getView().setTitle(R.string.account_title);
        } else if (contentView instanceof AccountEmailView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.account_email_title);
        } else if (contentView instanceof ProfileView) {
            getView().setBackgroundColor(R.color.blue_obdenor, true);
            getView().setNavigationType(NavigationType.BACK);
            getView().setTitle(R.string.profile_title);
            getView().addAction(R.id.MENU_SAVE, R.string.save, 0);
        }
    }
}
