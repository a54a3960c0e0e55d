/*
 * Binds ScheduleGraphView's four child-view fields by id and clears them again on unbind.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule.graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ScheduleGraphView_ViewBinding implements Unbinder {
  private ScheduleGraphView target;

  /**
   * Uses the target view itself as the root to search.
   */
  public ScheduleGraphView_ViewBinding(ScheduleGraphView target) {
    this(target, target);
  }

  public ScheduleGraphView_ViewBinding(ScheduleGraphView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so every bound field is non-null once
    // construction finishes.
    target.rightAxisView = Utils.findRequiredView(source, R.id.view_right_axis, "field 'rightAxisView'");
    target.scheduleChart = Utils.findRequiredViewAsType(source, R.id.chart_schedule, "field 'scheduleChart'", ScheduleChart.class);
    target.scheduleGridLines = Utils.findRequiredViewAsType(source, R.id.grid_lines, "field 'scheduleGridLines'", ScheduleGridLines.class);
    target.rangeText = Utils.findRequiredViewAsType(source, R.id.text_range, "field 'rangeText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleGraphView target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightAxisView = null;
    target.scheduleChart = null;
    target.scheduleGridLines = null;
    target.rangeText = null;
  }
}
