/*
 * Binds the row holder's item view field by id and clears it on unbind. A missing view fails
 * during construction, and a second unbind throws because the target is already null.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SensorSetupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SensorSetupAdapter.ItemViewHolder target;

  public SensorSetupAdapter$ItemViewHolder_ViewBinding(SensorSetupAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.sensorSetupItemView = Utils.findRequiredViewAsType(source, R.id.view_sensor_setup_item, "field 'sensorSetupItemView'", SensorSetupItemView.class);
  }

  @Override
  public void unbind() {
    SensorSetupAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorSetupItemView = null;
  }
}
