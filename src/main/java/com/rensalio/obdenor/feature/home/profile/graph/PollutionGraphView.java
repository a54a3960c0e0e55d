/*
 * Frame layout pairing a PollutionFlowChart with a VerticalAxisView. setFlowGraphConverter builds
 * a new converter from the given one and gives it three fixed curves for ECO, HEALTH and INTENSE
 * that end at the current time. It sets the value range to -0.5 to 120.5, redraws the chart and
 * labels the vertical axis with four pollution bands. selectProfile then highlights one curve;
 * before any data is set it does nothing.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.content.Context;
import android.util.AttributeSet;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.widget.VerticalAxisView;
import com.obdenor.rensonlib.Axes;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.Tick;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PollutionGraphView extends BaseFrameLayout {

	/**
	 * Assigned by PollutionGraphView_ViewBinding. Both views must be bound before
	 * setFlowGraphConverter or selectProfile is called.
	 */
	PollutionFlowChart pollutionFlowChart;
	VerticalAxisView verticalAxisView;

	private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

	public PollutionGraphView(Context context) {
		super(context);
	}

	public PollutionGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PollutionGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_pollution_graph;
	}

	public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
		// The chart receives this same instance, so the points and range set on the next lines are
		// what notifyDataChanged reads.
		this.flowGraphConverter = new FlowGraphConverter(flowGraphConverter);
		this.pollutionFlowChart.setFlowGraphConverter(this.flowGraphConverter);
		this.flowGraphConverter.setGraphPoints(generateGraphPoints());
		// Pads the 0 to 120 range by half a unit on each side. The curves themselves span 0 to 90,
		// with ECO's peak the highest.
		this.flowGraphConverter.setVerticalRange(-0.5, 120.5);
		// Uses the same order as generateGraphPoints, so each curve gets the label that
		// setSelectedLine matches against.
		this.pollutionFlowChart.notifyDataChanged(Arrays.asList(ProfileType.ECO, ProfileType.HEALTH, ProfileType.INTENSE));

		// Four ticks, each covering one unit of the 0 to 4 axis, run from excellent to bad.
		verticalAxisView.setTicks(new Axes(0, 4, null, null),
				Arrays.asList(
						new Tick(0, 1, getResources().getString(R.string.label_pollution_excellent), PollutionLevel.NORMAL),
						new Tick(1, 2, getResources().getString(R.string.label_pollution_good), PollutionLevel.NORMAL),
						new Tick(2, 3, getResources().getString(R.string.label_pollution_moderate), PollutionLevel.MEDIUM),
						new Tick(3, 4, getResources().getString(R.string.label_pollution_bad), PollutionLevel.HIGH)
				));
	}

	public void selectProfile(ProfileType profileType) {
		pollutionFlowChart.setSelectedLine(profileType);
	}

	/**
	 * This is mocking data.
	 */

	private ArrayList<GraphPoint> createGraphPointsForProfile(long currentTime, ProfileType profileType) {
		// Any other profile type falls back to the ECO curve.
		switch (profileType) {
			case ECO:
				return createGraphPointsForEcoProfile(currentTime);
			case HEALTH:
				return createGraphPointsForHealthProfile(currentTime);
			case INTENSE:
				return createGraphPointsForIntenseProfile(currentTime);
			default:
				return createGraphPointsForEcoProfile(currentTime);
		}
	}

	private ArrayList<GraphPoint> createGraphPointsForIntenseProfile(long currentTime) {
		// Times are millisecond offsets from currentTime. 24 * 60 * 60 * 1000 = 86,400,000 is one
		// day back, and Math.round(18.5 * 60 * 60 * 1000) = 66,600,000 places the peak of 50.
		return new ArrayList<>(Arrays.asList(
				new GraphPoint(new Date(currentTime - 24 * 60 * 60 * 1000), 0.0),
				new GraphPoint(new Date(currentTime - Math.round(18.5 * 60 * 60 * 1000)), 50.0),
				new GraphPoint(new Date(currentTime - 13 * 60 * 60 * 1000), 0.0),
				new GraphPoint(new Date(currentTime), 0.0)
		));
	}

	private ArrayList<GraphPoint> createGraphPointsForHealthProfile(long currentTime) {
		// The curve rises from 0 a day ago to 70 at 16.5 hours ago (59,400,000 ms), returns to 0
		// at 9 hours ago and stays there until now.
		return new ArrayList<>(Arrays.asList(
				new GraphPoint(new Date(currentTime - 24 * 60 * 60 * 1000), 0.0),
				new GraphPoint(new Date(currentTime - Math.round(16.5 * 60 * 60 * 1000)), 70.0),
				new GraphPoint(new Date(currentTime - 9 * 60 * 60 * 1000), 0.0),
				new GraphPoint(new Date(currentTime), 0.0)
		));
	}

	private ArrayList<GraphPoint> createGraphPointsForEcoProfile(long currentTime) {
		// The curve rises from 0 a day ago to 90 at 13.5 hours ago (48,600,000 ms), returns to 0
		// at 3 hours ago and stays there until now.
		return new ArrayList<>(Arrays.asList(
				new GraphPoint(new Date(currentTime - 24 * 60 * 60 * 1000), 0.0),
				new GraphPoint(new Date(currentTime - Math.round(13.5 * 60 * 60 * 1000)), 90.0),
				new GraphPoint(new Date(currentTime - 3 * 60 * 60 * 1000), 0.0),
				new GraphPoint(new Date(currentTime), 0.0)
		));
	}

	private List<ArrayList<GraphPoint>> generateGraphPoints() {
		// A single timestamp is shared by all three curves, so their start and end points line up
		// exactly.
		long currentTime = System.currentTimeMillis();
		return Arrays.asList(
				createGraphPointsForProfile(currentTime, ProfileType.ECO),
				createGraphPointsForProfile(currentTime, ProfileType.HEALTH),
				createGraphPointsForProfile(currentTime, ProfileType.INTENSE)
		);
	}
}
