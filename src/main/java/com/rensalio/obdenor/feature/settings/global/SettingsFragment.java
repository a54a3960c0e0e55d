/*
 * Shows the settings screen for the currently selected cloud device and forwards its actions
 * either to the presenter or to the hosting activity. Dagger injection supplies the presenter and
 * the FragmentTransactionStarter, and the presenter reports back through the SettingsView methods
 * that update the device, availability, notifications and restart state. Navigation such as
 * searching, selecting or configuring devices goes to a SettingsViewListener, taken from the
 * context on attach and swapped for a no-op one on detach. Availability monitoring runs only while
 * the fragment is resumed and not hidden.
 */
package com.rensalio.obdenor.feature.settings.global;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.R2;
import com.rensalio.obdenor.model.bundler.CloudDeviceBundler;
import com.rensalio.obdenor.util.AlertUtils;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.rensonshared.card.WebPageFragment;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.dialog.ObdenorDialogFragment;
import com.rensalio.rensonshared.feature.settings.BaseSettingsFragment;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.rensonshared.widget.TogglePreferenceView;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.CloudDevice;
import com.obdenor.rensonlib.DeviceAvailability;

import java.util.Collection;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import icepick.State;

public class SettingsFragment extends BaseSettingsFragment<SettingsView, SettingsPresenter, SettingsViewState>
        implements SettingsView {

    /**
     * No-op listener used while no context is attached, so the click handlers can call the
     * listener without a null check.
     */
    private static SettingsViewListener dummyViewListener = new SettingsViewListener() {
        @Override
        public void searchNewDevice() {

        }

        @Override
        public void selectDevice() {

        }

        @Override
        public void configureZones() {

        }

        @Override
        public void setupVentilation() {

        }

        @Override
        public void showInstallationDetails() {

        }

        @Override
        public void showNetworkConfiguration(CloudDevice cloudDevice) {

        }
    };

    /**
     * Alpha for controls that cannot be used; usable controls get 1.
     */
    private static final float ALPHA_DEVICE_UNAVAILABLE = 0.3f;

    private SettingsComponent settingsComponent;

    private SettingsViewListener settingsViewListener = dummyViewListener;

    @Inject
    FragmentTransactionStarter fragmentTransactionStarter;

    /**
     * Only this field is persisted across recreation, through CloudDeviceBundler. cloudDevices is
     * not persisted and is set again only by showDevices.
     */
    @State(CloudDeviceBundler.class)
    CloudDevice cloudDevice;

    Collection<CloudDevice> cloudDevices;

    @BindView(R2.id.settings_notifications_text)
    TextView notificationsText;

    @BindView(R2.id.settings_device)
    PreferenceView devicePreferenceView;

    /**
     * Controls that need a reachable device; showDeviceAvailability enables and dims them
     * together. The network view is also bound separately so demo mode can override it.
     */
    @BindViews({
            R2.id.settings_zones,
            R2.id.settings_network
    })
    View[] deviceAvailabilityViews;

    @BindView(R2.id.settings_network)
    View networkConfigurationView;

    @BindView(R2.id.settings_ventilation_setup)
    View ventilationSetupView;

    @BindView(R2.id.settings_notifications)
    TogglePreferenceView notificationsPreferenceView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means attaching to a context that does not implement SettingsViewListener fails
        // with a ClassCastException.
        settingsViewListener = (SettingsViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are loaded once per created view, and the presenter answers through the
        // SettingsView callbacks.
        setupNotificationsPreferenceView();
        presenter.loadSettings();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.startMonitoringDeviceAvailability();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding through a fragment transaction does not pause the fragment, so monitoring is
        // toggled here as well as in onResume and onPause.
        if (hidden) {
            presenter.stopMonitoringDeviceAvailability();
        } else {
            presenter.startMonitoringDeviceAvailability();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //stop monitoring when fragment is paused
        presenter.stopMonitoringDeviceAvailability();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the no-op listener, so the detached context is no longer called or referenced.
        settingsViewListener = dummyViewListener;
    }

    @Override
    public SettingsPresenter createPresenter() {
        // settingsComponent is set in injectDependencies, so that must run before the presenter is
        // created.
        return settingsComponent.presenter();
    }

    @Override
    public SettingsViewState createViewState() {
        return new SettingsViewState();
    }

    @Override
    protected String getPrivacyUrl() {
        // Builds a lowercase, hyphenated locale tag and inserts it into the privacy URL format;
        // for example, a locale printing as en_GB becomes en-gb.
        return getString(R.string.url_privacy,
                LocaleUtils.getLocale(getContext(), true).toString().replaceAll("_", "-").toLowerCase());
    }

    @Override
    protected String getTermsAndConditionsUrl() {
        return getString(R.string.url_eula);
    }

    @Override
    public void injectDependencies() {
        // Only the parent component is supplied, so the builder creates a default
        // NavigationModule.
        settingsComponent = DaggerSettingsComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        settingsComponent.inject(this);
    }

    @Override
    protected void showDialogFragment(Fragment fragment, DialogFragment dialogFragment, String tag) {
        fragmentTransactionStarter.showDialogFragment(fragment, dialogFragment, tag);
    }

    @Override
    protected void showWebPageFragment(WebPageFragment webPageFragment) {
        fragmentTransactionStarter.showFragment(getActivity(),
                R.id.view_card_container, webPageFragment, AnimationType.CARD, AnimationType.FADE);
    }


    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void showDevice(CloudDevice cloudDevice) {
        // The field is updated before the views so that showDeviceAvailability, called below for a
        // null device, sees the new value.
        this.cloudDevice = cloudDevice;

        if (cloudDevice == null) {
            devicePreferenceView.setValueText(null);
            notificationsText.setText(null);
            // With no device, the device-dependent controls are disabled and dimmed here; a
            // non-null device does not change availability in this method.
            showDeviceAvailability(DeviceAvailability.UNAVAILABLE);
        } else {
            devicePreferenceView.setValueText(cloudDevice.getInformation());
            notificationsText.setText(
                    getString(R.string.settings_notifications_description, cloudDevice.getInformation()));
        }
    }

    @Override
    public void showDeviceAvailability(DeviceAvailability deviceAvailability) {
        // Controls are enabled only when the device is AVAILABLE, a device is set and demo mode is
        // off, while the alpha ignores whether a device is set. For example, AVAILABLE with a null
        // device and no demo mode gives disabled views at full alpha.
        boolean deviceAvailable = deviceAvailability == DeviceAvailability.AVAILABLE
                && cloudDevice != null && !DemoUtils.isDemoModeActive(getContext());
        float alpha = deviceAvailability == DeviceAvailability.AVAILABLE
                && !DemoUtils.isDemoModeActive(getContext()) ? 1f : ALPHA_DEVICE_UNAVAILABLE;

        for (View view : deviceAvailabilityViews) {
            view.setEnabled(deviceAvailable);
            view.setAlpha(alpha);
        }

        // In demo mode, the device picker, ventilation setup and network views are overridden
        // whatever the availability: only ventilation setup stays usable.
        if (DemoUtils.isDemoModeActive(getContext())) {
            devicePreferenceView.setEnabled(false);
            devicePreferenceView.setAlpha(ALPHA_DEVICE_UNAVAILABLE);

            ventilationSetupView.setEnabled(true);
            ventilationSetupView.setAlpha(1f);

            networkConfigurationView.setEnabled(false);
            networkConfigurationView.setAlpha(ALPHA_DEVICE_UNAVAILABLE);
        }
    }

    @Override
    public void showDevices(Collection<CloudDevice> devices) {
        // The list is only stored, for onDevices to choose between searching and selecting;
        // nothing is redrawn.
        this.cloudDevices = devices;
    }

    @Override
    public void showNotificationsEnabled(boolean enabled) {
        notificationsPreferenceView.setChecked(enabled);
    }

    @Override
    public void showDeviceRestarted() {

    }

    @Override
    public void showRestartDeviceError(String error) {
        GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRestartingDevice(boolean restarting) {
        if (restarting) {
            LoadingDialogFragment.show(this, fragmentTransactionStarter,
                    R.string.settings_restart_device_in_progress);
        } else {
            LoadingDialogFragment.hide(this);
        }
    }

    @OnClick(R2.id.settings_zones)
    void onConfigureZones() {
        // A device the user cannot control shows the renter alert instead. With no device at all,
        // the listener is still called.
        if (cloudDevice != null && !cloudDevice.getUserCanControl()) {
            AlertUtils.showRenterAlert(getContext());
        } else {
            settingsViewListener.configureZones();
        }
    }

    @OnClick(R2.id.settings_device)
    void onDevices() {
        // The check below reads cloudDevices after this call, so it sees a new list only if the
        // presenter delivers it through showDevices before returning.
        if (cloudDevice == null) {
            presenter.loadDevices();
        }

        // With no selected device and an empty device list, the user is sent to search for a new
        // device; in every other case, to device selection.
        if (cloudDevice == null && CollectionUtils.isEmpty(cloudDevices)) {
            settingsViewListener.searchNewDevice();
        } else {
            settingsViewListener.selectDevice();
        }
    }

    @OnClick(R2.id.settings_network)
    void onNetworkConfiguration() {
        // The device may be null, and the listener receives it as is.
        settingsViewListener.showNetworkConfiguration(cloudDevice);
    }

    @OnClick(R2.id.settings_restart_device)
    void onRestartDevice() {
        // Same renter check as for zone configuration; otherwise the restart runs only after the
        // user confirms the dialog.
        if (cloudDevice != null && !cloudDevice.getUserCanControl()) {
            AlertUtils.showRenterAlert(getContext());
        } else {
            ObdenorDialogFragment fragment = ObdenorDialogFragment.newInstance(
                    R.string.settings_restart_device,
                    getString(R.string.settings_restart_device_confirmation),
                    R.string.cancel,
                    R.string.ok);
            fragment.setObdenorDialogViewListener(new RestartDeviceDialogListener());
            fragmentTransactionStarter.showDialogFragment(this, fragment);
        }
    }

    @OnClick(R2.id.settings_ventilation_setup)
    void onVentilationSetup() {
        settingsViewListener.setupVentilation();
    }

    @OnClick(R2.id.settings_installation_details)
    void onInstallationDetails() {
        settingsViewListener.showInstallationDetails();
    }

    public void refreshDevice() {
        presenter.loadDevice();
    }

    /**
     * Reloads both the selected device and the device list that onDevices depends on.
     */
    public void refreshDevices() {
        presenter.loadDevice();
        presenter.loadDevices();
    }

    private void setupNotificationsPreferenceView() {
        notificationsPreferenceView.setOnValueChangeListener(new NotificationPreferenceListener());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    /**
     * Implemented by the hosting context; the fragment sends navigation requests here instead of
     * performing them itself.
     */
    public interface SettingsViewListener {

        void searchNewDevice();

        void selectDevice();

        void configureZones();

        void setupVentilation();

        void showInstallationDetails();

        void showNetworkConfiguration(CloudDevice cloudDevice);
    }

    private class RestartDeviceDialogListener implements ObdenorDialogFragment.ObdenorDialogViewListener {
        @Override
        public void onPositiveButtonClicked() {
            // In this fragment, confirming the dialog is the only path to restartDevice;
            // cancelling does nothing.
            presenter.restartDevice();
        }

        @Override
        public void onNegativeButtonClicked() {

        }
    }

    private class NotificationPreferenceListener implements TogglePreferenceView.OnValueChangeListener {

        @Override
        public void onValueChanged(TogglePreferenceView view, boolean checked) {
            presenter.setNotificationsEnabled(checked);
        }
    }
}
