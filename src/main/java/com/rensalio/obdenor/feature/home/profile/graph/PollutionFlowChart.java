/*
 * Chart used in the pollution graph. Every axis, the legend, the description, highlighting and all
 * touch gestures are turned off, so the view shows only the curves that BaseProfileFlowChart
 * draws.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.TextStyle;

public class PollutionFlowChart extends BaseProfileFlowChart {

	public PollutionFlowChart(Context context) {
		super(context);
	}

	public PollutionFlowChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PollutionFlowChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void prepareChart() {
		getXAxis().setDrawAxisLine(false);
		getXAxis().setDrawGridLines(false);
		getXAxis().setDrawLabels(false);
		getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
		getXAxis().setEnabled(false);
		getAxisLeft().setEnabled(false);
		getAxisRight().setEnabled(false);
		getLegend().setEnabled(false);
		getDescription().setEnabled(false);
		setHighlightPerDragEnabled(false);
		setHighlightPerTapEnabled(false);
		setScaleEnabled(false);

		// Shown while the chart holds no data, for example after setChartData has received null
		// points.
		setNoDataText(getResources().getString(R.string.dashboard_data_missing));
		setNoDataTextColor(Color.BLACK);
		setNoDataTextTypeface(TextStyle.SEMI_BOLD.getTypeface(getContext()));

		setDrawBorders(false);
		setPinchZoom(false);
		// A zero minimum offset removes the default padding around the plot area.
		setMinOffset(0f);
		setDoubleTapToZoomEnabled(false);
		setDragEnabled(false);
	}
}
