/*
 * Fills IntensitySliderView's three child fields by id and clears them on unbind.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type. A second
 * unbind throws because target is already null.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class IntensitySliderView_ViewBinding implements Unbinder {
  private IntensitySliderView target;

  public IntensitySliderView_ViewBinding(IntensitySliderView target) {
    // Searches the target's own view hierarchy.
    this(target, target);
  }

  public IntensitySliderView_ViewBinding(IntensitySliderView target, View source) {
    this.target = target;

    target.intensitySeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_intensity, "field 'intensitySeekBar'", IntensitySeekBar.class);
    target.intensityIntervalsLayout = Utils.findRequiredViewAsType(source, R.id.layout_intensity_intervals, "field 'intensityIntervalsLayout'", ViewGroup.class);
    target.intensityValueView = Utils.findRequiredViewAsType(source, R.id.view_intensity_value, "field 'intensityValueView'", IntensityValueView.class);
  }

  @Override
  public void unbind() {
    IntensitySliderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intensitySeekBar = null;
    target.intensityIntervalsLayout = null;
    target.intensityValueView = null;
  }
}
