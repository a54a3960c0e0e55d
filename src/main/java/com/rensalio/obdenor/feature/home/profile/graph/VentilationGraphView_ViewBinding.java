/*
 * Finds the chart view with id chart_ventilation_flow under the source view and stores it in the
 * target's ventilationFlowChart field. findRequiredViewAsType throws if the view is missing or is
 * not a VentilationFlowChart. unbind nulls the field and works only once; a second call throws
 * IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class VentilationGraphView_ViewBinding implements Unbinder {
  private VentilationGraphView target;

  public VentilationGraphView_ViewBinding(VentilationGraphView target) {
    // The view itself is the root searched for the chart.
    this(target, target);
  }

  public VentilationGraphView_ViewBinding(VentilationGraphView target, View source) {
    this.target = target;

    target.ventilationFlowChart = Utils.findRequiredViewAsType(source, R.id.chart_ventilation_flow, "field 'ventilationFlowChart'", VentilationFlowChart.class);
  }

  @Override
  public void unbind() {
    VentilationGraphView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ventilationFlowChart = null;
  }
}
