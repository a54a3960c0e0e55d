/*
 * Binds TimeBlockFragment's views from the inflated layout and wires its clicks. The time row both
 * fills timeView and calls onTime. The slider and the can-delete container only fill fields, and
 * the delete view only calls onDeleteTimeBlock. Each lookup throws if the id is missing or has the
 * wrong type, naming the field or method. unbind undoes all of this once, and a second call
 * throws.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.rensonshared.widget.SliderPreferenceView;

public class TimeBlockFragment_ViewBinding implements Unbinder {
  private TimeBlockFragment target;

  private View viewTime;

  private View viewDeleteTimeBlock;

  public TimeBlockFragment_ViewBinding(final TimeBlockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_time, "field 'timeView' and method 'onTime'");
    target.timeView = Utils.castView(view, R.id.view_time, "field 'timeView'", PreferenceView.class);
    viewTime = view;
    // The debouncing listener ignores a repeat tap that arrives right after the first, so a quick
    // double tap opens one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime();
      }
    });
    target.ventilationLevelView = Utils.findRequiredViewAsType(source, R.id.view_ventilation_level, "field 'ventilationLevelView'", SliderPreferenceView.class);
    target.canDeleteView = Utils.findRequiredView(source, R.id.view_can_delete, "field 'canDeleteView'");
    view = Utils.findRequiredView(source, R.id.view_delete_time_block, "method 'onDeleteTimeBlock'");
    viewDeleteTimeBlock = view;
    // A plain listener, so every tap reaches onDeleteTimeBlock.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onDeleteTimeBlock();
      }
    });
  }

  @Override
  public void unbind() {
    TimeBlockFragment target = this.target;
    // target is cleared just below, which is what makes a second unbind land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.ventilationLevelView = null;
    target.canDeleteView = null;

    // Removing the listeners keeps the views from calling back into the fragment after unbinding.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewDeleteTimeBlock.setOnClickListener(null);
    viewDeleteTimeBlock = null;
  }
}
