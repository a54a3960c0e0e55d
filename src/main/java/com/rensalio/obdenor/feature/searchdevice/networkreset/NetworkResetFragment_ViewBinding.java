/*
 * Connects the fragment's layout views to its fields and click handlers, and disconnects them
 * again in unbind(). The constructor looks up each required view by id and fails if one is missing
 * from the layout. Click listeners use DebouncingOnClickListener, which suppresses rapid repeated
 * clicks. The binding keeps its own references to the clicked views so that unbind() can remove
 * their listeners after the fragment's fields have been cleared.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.widget.NumberedSimpleItemView;

public class NetworkResetFragment_ViewBinding implements Unbinder {
  private NetworkResetFragment target;

  /**
   * Kept apart from target.connectNetworkView because unbind() nulls that field before it detaches
   * this listener.
   */
  private View connectNetworkClickView;

  private View locationPermissionButton;

  private View locationServicesButton;

  private View step0View;

  private View step1View;

  private View step3View;

  private View wifiSettingsButton;

  public NetworkResetFragment_ViewBinding(final NetworkResetFragment target, View source) {
    this.target = target;

    View view;
    target.reasonsView = Utils.findRequiredView(source, R.id.view_reasons, "field 'reasonsView'");
    // This one view serves both as the typed NumberedSimpleItemView field and as the step-2 click
    // target.
    view = Utils.findRequiredView(source, R.id.view_connect_network, "field 'connectNetworkView' and method 'onStepClick'");
    // castView fails with the field name in its message if the layout's view is not a
    // NumberedSimpleItemView.
    target.connectNetworkView = Utils.castView(view, R.id.view_connect_network, "field 'connectNetworkView'", NumberedSimpleItemView.class);
    connectNetworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStepClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_location_permission, "method 'onLocationPermission'");
    locationPermissionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_location_services, "method 'onLocationServices'");
    locationServicesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_step_0, "method 'onStepClick'");
    step0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStepClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_step_1, "method 'onStepClick'");
    step1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStepClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_step_3, "method 'onStepClick'");
    step3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStepClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_wifi_settings, "method 'onWifiSettings'");
    wifiSettingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWifiSettings();
      }
    });
    // The location buttons are looked up again here, so each one is both a click target and the
    // second element of its warning array; hiding an array also hides its button.
    target.locationServicesViews = Utils.arrayOf(Utils.findRequiredView(source, R.id.text_location_services, "field 'locationServicesViews'"), Utils.findRequiredView(source, R.id.button_location_services, "field 'locationServicesViews'"));
    target.locationPermissionViews = Utils.arrayOf(Utils.findRequiredView(source, R.id.text_location_permission, "field 'locationPermissionViews'"), Utils.findRequiredView(source, R.id.button_location_permission, "field 'locationPermissionViews'"));
  }

  @Override
  public void unbind() {
    NetworkResetFragment target = this.target;
    // A second unbind() throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonsView = null;
    target.connectNetworkView = null;
    target.locationServicesViews = null;
    target.locationPermissionViews = null;

    // Listeners are removed from the stored views so they stop calling into the fragment after
    // unbinding.
    connectNetworkClickView.setOnClickListener(null);
    connectNetworkClickView = null;
    locationPermissionButton.setOnClickListener(null);
    locationPermissionButton = null;
    locationServicesButton.setOnClickListener(null);
    locationServicesButton = null;
    step0View.setOnClickListener(null);
    step0View = null;
    step1View.setOnClickListener(null);
    step1View = null;
    step3View.setOnClickListener(null);
    step3View = null;
    wifiSettingsButton.setOnClickListener(null);
    wifiSettingsButton = null;
  }
}
