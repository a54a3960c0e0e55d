/*
 * Binds ZoneFragment's view fields and two click handlers from an inflated layout, and clears them
 * again in unbind. Construction looks up each id as a required view, failing when one is missing
 * or has the wrong type. It wires image_details and image_manual_mode to onDetailsClick and
 * onManualModeClick through debouncing listeners. The two clickable views are kept so unbind can
 * detach their listeners, and unbind can run only once.
 */
package com.rensalio.obdenor.feature.home.zone;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.zone.sensors.ZoneSensorsView;
import com.rensalio.obdenor.widget.ParticleSystemView;

public class ZoneFragment_ViewBinding implements Unbinder {
  private ZoneFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View imageDetailsView;
  private View imageManualModeView;

  @UiThread
  public ZoneFragment_ViewBinding(final ZoneFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the field or method in
    // that error.
    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.particleSystemView = Utils.findRequiredViewAsType(source, R.id.view_particle_system, "field 'particleSystemView'", ParticleSystemView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredView(source, R.id.view_title, "field 'titleView'");
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'titleImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.zoneText = Utils.findRequiredViewAsType(source, R.id.text_zone, "field 'zoneText'", TextView.class);
    target.tipMessageContainerView = Utils.findRequiredViewAsType(source, R.id.view_tip_message_container, "field 'tipMessageContainerView'", FrameLayout.class);
    target.zoneSensorsView = Utils.findRequiredViewAsType(source, R.id.view_zone_sensors, "field 'zoneSensorsView'", ZoneSensorsView.class);
    view = Utils.findRequiredView(source, R.id.image_details, "method 'onDetailsClick'");
    imageDetailsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't trigger the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_manual_mode, "method 'onManualModeClick'");
    imageManualModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onManualModeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZoneFragment target = this.target;
    // Nulling target before clearing means a second unbind throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why refreshToolbarAction and the
    // availability and manual-mode callbacks check for null first.
    target.rootView = null;
    target.particleSystemView = null;
    target.toolbar = null;
    target.titleView = null;
    target.titleImage = null;
    target.titleText = null;
    target.zoneText = null;
    target.tipMessageContainerView = null;
    target.zoneSensorsView = null;

    imageDetailsView.setOnClickListener(null);
    imageDetailsView = null;
    imageManualModeView.setOnClickListener(null);
    imageManualModeView = null;
  }
}
