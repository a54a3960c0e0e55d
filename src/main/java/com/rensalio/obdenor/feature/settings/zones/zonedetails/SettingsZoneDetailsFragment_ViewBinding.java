/*
 * Binds the identify-zone row from the inflated layout on top of the base zone-details bindings,
 * and clears it again on unbind.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import android.view.View;

import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.configurezones.details.ConfigureZoneDetailsFragment_ViewBinding;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class SettingsZoneDetailsFragment_ViewBinding extends ConfigureZoneDetailsFragment_ViewBinding {
  private SettingsZoneDetailsFragment target;

  public SettingsZoneDetailsFragment_ViewBinding(SettingsZoneDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks view_identify_zone or if that view is not a SimpleItemView.
    target.identifyZoneView = Utils.findRequiredViewAsType(source, R.id.view_identify_zone, "field 'identifyZoneView'", SimpleItemView.class);
  }

  @Override
  public void unbind() {
    SettingsZoneDetailsFragment target = this.target;
    // A second unbind throws because the first one clears target. The subclass field is cleared
    // before the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identifyZoneView = null;

    super.unbind();
  }
}
