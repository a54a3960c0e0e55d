/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and routes
 * clicks on the close and info buttons to onCloseClick and onInfoClick. unbind clears those fields
 * and listeners, and a second call throws.
 */
package com.rensalio.obdenor.feature.home.manual;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.manual.slider.IntensityModeView;
import com.rensalio.obdenor.feature.home.manual.slider.IntensitySliderView;

public class ManualModeFragment_ViewBinding implements Unbinder {
  private ManualModeFragment target;

  /**
   * Close button, kept so unbind can remove its listener.
   */
  private View view2131296324;

  /**
   * Info button, kept for the same reason.
   */
  private View view2131296331;

  public ManualModeFragment_ViewBinding(final ManualModeFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks the id; the quoted text names the member in that failure message.
    target.rootView = Utils.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.intensityModeView = Utils.findRequiredViewAsType(source, R.id.view_intensity_mode, "field 'intensityModeView'", IntensityModeView.class);
    target.intensitySliderView = Utils.findRequiredViewAsType(source, R.id.view_intensity_slider, "field 'intensitySliderView'", IntensitySliderView.class);
    target.durationControlsView = Utils.findRequiredViewAsType(source, R.id.view_duration_controls, "field 'durationControlsView'", DurationControlsView.class);
    target.startButtonContainerView = Utils.findRequiredViewAsType(source, R.id.view_start_button_container, "field 'startButtonContainerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    view2131296324 = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_info, "method 'onInfoClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManualModeFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.intensityModeView = null;
    target.intensitySliderView = null;
    target.durationControlsView = null;
    target.startButtonContainerView = null;

    // Listeners are detached so the buttons no longer hold the fragment through the anonymous
    // classes.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
