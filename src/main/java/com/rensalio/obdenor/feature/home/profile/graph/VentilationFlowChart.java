/*
 * Configures a BaseProfileFlowChart as a static, non-interactive display. prepareChart keeps the x
 * axis at the bottom but hides its line, grid and labels, disables both vertical axes, the legend
 * and the description, and turns off tapping, dragging, highlighting, scaling and zooming.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.TextStyle;

public class VentilationFlowChart extends BaseProfileFlowChart {

  public VentilationFlowChart(Context context) {
    super(context);
  }

  public VentilationFlowChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VentilationFlowChart(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void prepareChart() {
    getXAxis().setDrawAxisLine(false);
    getXAxis().setDrawGridLines(false);
    getXAxis().setDrawLabels(false);
    getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

    getAxisLeft().setEnabled(false);
    getAxisRight().setEnabled(false);

    getLegend().setEnabled(false);
    getDescription().setEnabled(false);

    setHighlightPerDragEnabled(false);
    setHighlightPerTapEnabled(false);
    setScaleEnabled(false);

    // The no-data message comes from a string resource and is drawn in opaque black with the
    // shared semi-bold typeface.
    setNoDataText(getResources().getString(R.string.dashboard_data_missing));
    setNoDataTextColor(0xFF000000);
    setNoDataTextTypeface(TextStyle.SEMI_BOLD.getTypeface(getContext()));

    setDoubleTapToZoomEnabled(false);
    setPinchZoom(false);
    setDragEnabled(false);
    // A zero minimum offset removes the padding around the plot, so the lines can reach the view's
    // edges.
    setMinOffset(0);
  }
}
