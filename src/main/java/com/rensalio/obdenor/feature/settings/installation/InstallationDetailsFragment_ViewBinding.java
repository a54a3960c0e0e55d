/*
 * Binds the fragment's nine preference view fields to views in the given layout and clears them
 * again on unbind. Construction looks each view up by id and fails if one is missing or of the
 * wrong type, and unbind may run only once.
 */
package com.rensalio.obdenor.feature.settings.installation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;

public class InstallationDetailsFragment_ViewBinding implements Unbinder {
  private InstallationDetailsFragment target;

  public InstallationDetailsFragment_ViewBinding(InstallationDetailsFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is absent or the view is not an
    // EditablePreferenceView, so a layout change surfaces at bind time.
    target.namePreferenceView = Utils.findRequiredViewAsType(source, R.id.view_name_preference, "field 'namePreferenceView'", EditablePreferenceView.class);
    target.deviceTypeView = Utils.findRequiredViewAsType(source, R.id.view_device_type, "field 'deviceTypeView'", PreferenceView.class);
    target.serialNumberView = Utils.findRequiredViewAsType(source, R.id.view_serial_number, "field 'serialNumberView'", PreferenceView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'statusView'", PreferenceView.class);
    target.firmwareVersionView = Utils.findRequiredViewAsType(source, R.id.view_firmware_version, "field 'firmwareVersionView'", PreferenceView.class);
    target.ipAddressView = Utils.findRequiredViewAsType(source, R.id.view_ip_address, "field 'ipAddressView'", PreferenceView.class);
    target.macAddressView = Utils.findRequiredViewAsType(source, R.id.view_mac_address, "field 'macAddressView'", PreferenceView.class);
    target.totalPressureView = Utils.findRequiredViewAsType(source, R.id.view_total_pressure, "field 'totalPressureView'", PreferenceView.class);
    target.exhaustPressureView = Utils.findRequiredViewAsType(source, R.id.view_exhaust_pressure, "field 'exhaustPressureView'", PreferenceView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a second unbind hits the
    // check and throws instead of silently succeeding.
    InstallationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are torn down.
    target.namePreferenceView = null;
    target.deviceTypeView = null;
    target.serialNumberView = null;
    target.statusView = null;
    target.firmwareVersionView = null;
    target.ipAddressView = null;
    target.macAddressView = null;
    target.totalPressureView = null;
    target.exhaustPressureView = null;
  }
}
