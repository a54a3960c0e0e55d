/*
 * Binds the views of a settings screen to fields of SettingsFragment and routes their clicks to
 * the fragment's handler methods, using ButterKnife. The constructor looks up each view by id
 * inside the given root and casts it where the field needs a narrower type. It then attaches
 * debouncing click listeners that call back into the fragment. The six clickable views are also
 * held in this object's own fields so unbind can later remove their listeners. unbind may run only
 * once, and it leaves the fragment's bound fields null.
 */
package com.rensalio.obdenor.feature.settings.global;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.rensonshared.widget.TogglePreferenceView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null marks that unbind has already run.
   */
  private SettingsFragment target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View viewDevicePreference;
  private View viewVentilationSetup;
  private View viewNetworkConfiguration;
  private View viewConfigureZones;
  private View viewInstallationDetails;
  private View viewRestartDevice;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks the id, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.view_device_preference, "field 'devicePreferenceView' and method 'onDevices'");
    target.devicePreferenceView = Utils.castView(view, R.id.view_device_preference, "field 'devicePreferenceView'", PreferenceView.class);
    viewDevicePreference = view;
    // ButterKnife's debouncing listener ignores clicks while an accepted click is still pending,
    // then forwards to onDevices.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDevices();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ventilation_setup, "field 'ventilationSetupView' and method 'onVentilationSetup'");
    target.ventilationSetupView = view;
    viewVentilationSetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVentilationSetup();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_network_configuration, "field 'networkConfigurationView' and method 'onNetworkConfiguration'");
    target.networkConfigurationView = view;
    viewNetworkConfiguration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkConfiguration();
      }
    });
    // These two views are bound as fields only, with no click listener, and the lookup fails if
    // the view is not of the requested class.
    target.notificationsPreferenceView = Utils.findRequiredViewAsType(source, R.id.view_notifications_preference, "field 'notificationsPreferenceView'", TogglePreferenceView.class);
    target.notificationsText = Utils.findRequiredViewAsType(source, R.id.text_notifications_description, "field 'notificationsText'", TextView.class);
    // Click-only binding: the fragment gets no field for this view, just the onConfigureZones
    // call.
    view = Utils.findRequiredView(source, R.id.view_configure_zones, "method 'onConfigureZones'");
    viewConfigureZones = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigureZones();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_installation_details, "method 'onInstallationDetails'");
    viewInstallationDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstallationDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_restart_device, "method 'onRestartDevice'");
    viewRestartDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestartDevice();
      }
    });
    // Gathers five views into one array so the fragment can treat them as a group; four repeat ids
    // already looked up above, and view_reset_settings appears only here, with no listener
    // attached.
    target.deviceAvailabilityViews = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_configure_zones, "field 'deviceAvailabilityViews'"), 
        Utils.findRequiredView(source, R.id.view_ventilation_setup, "field 'deviceAvailabilityViews'"), 
        Utils.findRequiredView(source, R.id.view_installation_details, "field 'deviceAvailabilityViews'"), 
        Utils.findRequiredView(source, R.id.view_restart_device, "field 'deviceAvailabilityViews'"), 
        Utils.findRequiredView(source, R.id.view_reset_settings, "field 'deviceAvailabilityViews'"));
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicePreferenceView = null;
    target.ventilationSetupView = null;
    target.networkConfigurationView = null;
    target.notificationsPreferenceView = null;
    target.notificationsText = null;
    target.deviceAvailabilityViews = null;

    // Removing each listener drops its captured reference to the fragment.
    viewDevicePreference.setOnClickListener(null);
    viewDevicePreference = null;
    viewVentilationSetup.setOnClickListener(null);
    viewVentilationSetup = null;
    viewNetworkConfiguration.setOnClickListener(null);
    viewNetworkConfiguration = null;
    viewConfigureZones.setOnClickListener(null);
    viewConfigureZones = null;
    viewInstallationDetails.setOnClickListener(null);
    viewInstallationDetails = null;
    viewRestartDevice.setOnClickListener(null);
    viewRestartDevice = null;
  }
}
