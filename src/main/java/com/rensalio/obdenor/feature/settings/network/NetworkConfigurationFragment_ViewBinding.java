/*
 * Binds the fragment's view fields to views in its inflated layout and routes clicks on the
 * reconfigure label to onLinkWifi; unbind reverses both, nulling every field it set and removing
 * the click listener.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.PreferenceView;

public class NetworkConfigurationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private NetworkConfigurationFragment target;

  private View view2131296521;

  public NetworkConfigurationFragment_ViewBinding(final NetworkConfigurationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout; the typed variant also checks the view's class.
    target.infoLabel = Utils.findRequiredView(source, R.id.label_info, "field 'infoLabel'");
    target.connectionTypeView = Utils.findRequiredViewAsType(source, R.id.view_connection_type, "field 'connectionTypeView'", PreferenceView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'statusView'", PreferenceView.class);
    target.deviceAvailableView = Utils.findRequiredView(source, R.id.view_device_available, "field 'deviceAvailableView'");
    target.connectionTypeWifiView = Utils.findRequiredView(source, R.id.view_connection_type_wifi, "field 'connectionTypeWifiView'");
    target.networkNameView = Utils.findRequiredViewAsType(source, R.id.view_network_name, "field 'networkNameView'", PreferenceView.class);
    target.signalStrengthView = Utils.findRequiredViewAsType(source, R.id.view_signal_strength, "field 'signalStrengthView'", PreferenceView.class);
    target.networkSpeedView = Utils.findRequiredViewAsType(source, R.id.view_network_speed, "field 'networkSpeedView'", PreferenceView.class);
    target.ipAddressView = Utils.findRequiredViewAsType(source, R.id.view_ip_address, "field 'ipAddressView'", PreferenceView.class);
    target.macAddressView = Utils.findRequiredViewAsType(source, R.id.view_mac_address, "field 'macAddressView'", PreferenceView.class);
    target.reconfigureWifiView = Utils.findRequiredView(source, R.id.view_reconfigure_wifi, "field 'reconfigureWifiView'");
    // One view is both reconfigureWifiLabel and the click target, so it is looked up once, cast to
    // TextView, and kept in view2131296521 for unbind.
    view = Utils.findRequiredView(source, R.id.label_reconfigure_wifi, "field 'reconfigureWifiLabel' and method 'onLinkWifi'");
    target.reconfigureWifiLabel = Utils.castView(view, R.id.label_reconfigure_wifi, "field 'reconfigureWifiLabel'", TextView.class);
    view2131296521 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onLinkWifi
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLinkWifi();
      }
    });
    // deviceOnlineViews holds exactly two views, which the fragment shows or hides together.
    target.deviceOnlineViews = Utils.arrayOf(Utils.findRequiredView(source, R.id.view_device_online_1, "field 'deviceOnlineViews'"), Utils.findRequiredView(source, R.id.view_device_online_2, "field 'deviceOnlineViews'"));
  }

  @Override
  public void unbind() {
    NetworkConfigurationFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoLabel = null;
    target.connectionTypeView = null;
    target.statusView = null;
    target.deviceAvailableView = null;
    target.connectionTypeWifiView = null;
    target.networkNameView = null;
    target.signalStrengthView = null;
    target.networkSpeedView = null;
    target.ipAddressView = null;
    target.macAddressView = null;
    target.reconfigureWifiView = null;
    target.reconfigureWifiLabel = null;
    target.deviceOnlineViews = null;

    // Removing the listener drops the click handler's reference to the fragment.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
