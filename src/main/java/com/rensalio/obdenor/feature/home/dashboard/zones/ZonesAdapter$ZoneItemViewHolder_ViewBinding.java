/*
 * Binds a ZoneItemViewHolder to its inflated row view. The constructor looks up the required view
 * and casts it into the holder's zoneItemView field. It then sends click, long-click and touch
 * events to the holder's onZoneClick, onZoneLongClick and onZoneTouch. unbind clears the field and
 * all three listeners, and works only once per binding.
 */
package com.rensalio.obdenor.feature.home.dashboard.zones;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ZonesAdapter$ZoneItemViewHolder_ViewBinding implements Unbinder {
  private ZonesAdapter.ZoneItemViewHolder target;

  /**
   * Keeps the bound view so that unbind can detach the three listeners set in the constructor.
   */
  private View view2131296955;

  public ZonesAdapter$ZoneItemViewHolder_ViewBinding(final ZonesAdapter.ZoneItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_zone_item, "field 'zoneItemView', method 'onZoneClick', method 'onZoneLongClick', and method 'onZoneTouch'");
    target.zoneItemView = Utils.castView(view, R.id.view_zone_item, "field 'zoneItemView'", ZoneItemView.class);
    view2131296955 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // not every rapid tap reaches onZoneClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onZoneClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        // The holder's boolean is returned as is, so true consumes the long press.
        return target.onZoneLongClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onZoneTouch(event);
      }
    });
  }

  @Override
  public void unbind() {
    ZonesAdapter.ZoneItemViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoneItemView = null;

    view2131296955.setOnClickListener(null);
    view2131296955.setOnLongClickListener(null);
    view2131296955.setOnTouchListener(null);
    view2131296955 = null;
  }
}
