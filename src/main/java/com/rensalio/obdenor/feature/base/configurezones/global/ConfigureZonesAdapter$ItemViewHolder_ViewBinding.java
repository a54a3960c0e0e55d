/*
 * Butter Knife binding for a zone row holder. The superclass binds its own fields first, and then
 * view_zone_item is assigned to configureZoneItemView. unbind clears this class's field before the
 * superclass fields.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.rooms.RoomsMvpAdapter$ItemViewHolder_ViewBinding;

public class ConfigureZonesAdapter$ItemViewHolder_ViewBinding extends RoomsMvpAdapter$ItemViewHolder_ViewBinding {
  private ConfigureZonesAdapter.ItemViewHolder target;

  @UiThread
  public ConfigureZonesAdapter$ItemViewHolder_ViewBinding(ConfigureZonesAdapter.ItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the row layout lacks view_zone_item or if it is not a ConfigureZoneItemView.
    target.configureZoneItemView = Utils.findRequiredViewAsType(source, R.id.view_zone_item, "field 'configureZoneItemView'", ConfigureZoneItemView.class);
  }

  @Override
  public void unbind() {
    ConfigureZonesAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.configureZoneItemView = null;

    super.unbind();
  }
}
