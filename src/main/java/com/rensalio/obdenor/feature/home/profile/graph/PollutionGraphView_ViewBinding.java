/*
 * Binds PollutionGraphView's chart and vertical axis fields to children of its layout through
 * Butter Knife. unbind nulls both fields again, and a second unbind throws.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.widget.VerticalAxisView;

public class PollutionGraphView_ViewBinding implements Unbinder {

	private PollutionGraphView target;

	public PollutionGraphView_ViewBinding(PollutionGraphView target) {
		// The view is both target and source, so its own hierarchy is searched for the two ids.
		this(target, target);
	}

	public PollutionGraphView_ViewBinding(PollutionGraphView target, View source) {
		this.target = target;

		// Throws if chart_pollution_flow is missing or is not a PollutionFlowChart.
		target.pollutionFlowChart = Utils.findRequiredViewAsType(source, R.id.chart_pollution_flow, "field 'pollutionFlowChart'",
				PollutionFlowChart.class);
		target.verticalAxisView = Utils.findRequiredViewAsType(source, R.id.view_vertical_axis, "field 'verticalAxisView'", VerticalAxisView.class);
	}

	@Override
	public void unbind() {
		PollutionGraphView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pollutionFlowChart = null;
		target.verticalAxisView = null;
	}
}
