/*
 * Butter Knife binding that assigns recycler_zones to zonesRecycler. unbind nulls that field and
 * rejects a second call, and @CallSuper requires overriding bindings to call it.
 */
package com.rensalio.obdenor.feature.base.configurezones.global;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ConfigureZonesFragment_ViewBinding implements Unbinder {
  private ConfigureZonesFragment target;

  @UiThread
  public ConfigureZonesFragment_ViewBinding(ConfigureZonesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_zones or if it is not a RecyclerView.
    target.zonesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_zones, "field 'zonesRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigureZonesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zonesRecycler = null;
  }
}
