/*
 * Connects DashboardZonesView's fields and click handlers to the views in its layout using
 * Butterknife. The constructor looks up each required view by id and assigns it to the target's
 * package-private fields. Header clicks go through a DebouncingOnClickListener to onHeader, and
 * done-button clicks go to onDone. unbind reverses this by clearing the fields and listeners, and
 * may be called only once.
 */
package com.rensalio.obdenor.feature.home.dashboard.zones;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class DashboardZonesView_ViewBinding implements Unbinder {
  private DashboardZonesView target;

  private View headerClickView;

  private View doneClickView;

  public DashboardZonesView_ViewBinding(DashboardZonesView target) {
    // Uses the view itself as the root in which the ids are looked up.
    this(target, target);
  }

  public DashboardZonesView_ViewBinding(final DashboardZonesView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout.
    target.backgroundView = Utils.findRequiredView(source, R.id.view_background, "field 'backgroundView'");
    view = Utils.findRequiredView(source, R.id.view_header, "field 'headerView' and method 'onHeader'");
    target.headerView = view;
    headerClickView = view;
    // Debounced, so rapid repeated header taps are dropped rather than each calling onHeader.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeader();
      }
    });
    target.statusIconImage = Utils.findRequiredViewAsType(source, R.id.image_status_icon, "field 'statusIconImage'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
    target.downArrowImage = Utils.findRequiredViewAsType(source, R.id.image_down_arrow, "field 'downArrowImage'", ImageView.class);
    target.headerReorderView = Utils.findRequiredView(source, R.id.view_header_reorder, "field 'headerReorderView'");
    target.zonesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_zones, "field 'zonesRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDone'");
    doneClickView = view;
    // The done button uses a plain listener, so every tap reaches onDone.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardZonesView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.headerView = null;
    target.statusIconImage = null;
    target.headerText = null;
    target.downArrowImage = null;
    target.headerReorderView = null;
    target.zonesRecycler = null;

    // Removing the listeners drops their references to the target view.
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
