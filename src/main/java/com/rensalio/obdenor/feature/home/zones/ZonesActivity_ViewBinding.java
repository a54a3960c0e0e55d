/*
 * Binds the activity's container view and zones pager from its layout and sets them back to null
 * in unbind.
 */
package com.rensalio.obdenor.feature.home.zones;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ZonesActivity_ViewBinding implements Unbinder {
  private ZonesActivity target;

  @UiThread
  public ZonesActivity_ViewBinding(ZonesActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZonesActivity_ViewBinding(ZonesActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, so a layout without either view fails during
    // binding instead of leaving a null field.
    target.containerView = Utils.findRequiredView(source, R.id.view_container, "field 'containerView'");
    target.zonesViewPager = Utils.findRequiredViewAsType(source, R.id.pager_zones, "field 'zonesViewPager'", ZonesViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZonesActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.zonesViewPager = null;
  }
}
