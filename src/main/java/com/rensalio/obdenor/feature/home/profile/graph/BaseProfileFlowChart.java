/*
 * Line chart base that draws one curve per profile from a FlowGraphConverter and highlights the
 * selected curve. notifyDataChanged first sets the axis bounds from the converter's time span and
 * vertical range. It then rebuilds one data set per point collection, labelled with the profile
 * name at the same index. setSelectedLine later restyles these sets by matching labels to a
 * profile name, so the profile list must line up with the point collections. Each constructor
 * calls the subclass's prepareChart right after the LineChart constructor.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.rensalio.commons.Range;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ProfileType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseProfileFlowChart extends LineChart {

	/**
	 * Read only when notifyDataChanged runs, so swapping it through setFlowGraphConverter takes
	 * effect at the next notifyDataChanged call.
	 */
	protected FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

	public BaseProfileFlowChart(Context context) {
		super(context);
		prepareChart();
	}

	public BaseProfileFlowChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepareChart();
	}

	public BaseProfileFlowChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepareChart();
	}

	public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
		this.flowGraphConverter = flowGraphConverter;
	}

	public void notifyDataChanged(List<ProfileType> profileTypes) {
		setChartRange(flowGraphConverter.getHistoryTimeSpan(), flowGraphConverter.getVerticalRange());
		setChartData(flowGraphConverter.getGraphPoints(), profileTypes);
	}

	public void setSelectedLine(ProfileType profileType) {
		// There is nothing to restyle before data has been set, or after setChartData received
		// null points.
		if (getData() == null) {
			return;
		}

		ArrayList<ILineDataSet> dataSets = new ArrayList<>(getLineData().getDataSetCount());

		for (int i = 0; i < getLineData().getDataSetCount(); i++) {
			LineDataSet lineDataSet = (LineDataSet) getLineData().getDataSetByIndex(i);

			// Labels are the profile names assigned in setChartData. A set labelled "" never
			// matches, and a null profileType throws here as soon as any set exists.
			boolean isActive = lineDataSet.getLabel().equals(profileType.name());
			lineDataSet.setDrawFilled(isActive);
			lineDataSet.setColor(isActive ? Color.BLACK : Color.rgb(200, 200, 200));
			// Inactive sets are moved to the front and the active one to the end, so the active
			// curve and its fill are drawn last, on top. For example, with ECO, HEALTH, INTENSE
			// and HEALTH selected, the list goes [ECO], then [ECO, HEALTH], then [INTENSE, ECO,
			// HEALTH].
			if (!isActive) {
				dataSets.add(0, lineDataSet);
			} else {
				dataSets.add(lineDataSet);
			}
		}

		setData(new LineData(dataSets));
		invalidate();
	}

	abstract void prepareChart();

	private Drawable getFillDrawable() {
		// An alpha of 191 out of 255 makes both gradient stops about 75% opaque.
		final int topColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.colorBackground), 191);
		final int bottomColor = Color.argb(191, 255, 255, 255);

		ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
			@Override
			public Shader resize(int width, int height) {
				// Vertical gradient over the fill's height: the background tint covers the top
				// 85%, then blends into white over the last 15%.
				return new LinearGradient(
						0, 0,
						0, height,
						new int[]{topColor, topColor, bottomColor},
						new float[]{0, 0.85f, 1f},
						Shader.TileMode.CLAMP);
			}
		};

		PaintDrawable paintDrawable = new PaintDrawable();
		paintDrawable.setShape(new RectShape());
		paintDrawable.setShaderFactory(sf);
		return paintDrawable;
	}

	private LineDataSet newLineDataSet(String label) {
		// Starts grey, unfilled and plotted against the right axis, whose bounds setChartRange
		// sets. Entries are added by setChartData, and the fill appears only when setSelectedLine
		// marks the set active.
		final LineDataSet lineDataSet = new LineDataSet(null, null);
		lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
		lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
		lineDataSet.setDrawValues(false);
		lineDataSet.setDrawCircles(false);
		lineDataSet.setLineWidth(1f);
		lineDataSet.setDrawFilled(false);
		lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
		lineDataSet.setFillDrawable(getFillDrawable());
		lineDataSet.setLabel(label);
		return lineDataSet;
	}

	private void setChartData(Collection<? extends Collection<GraphPoint>> points, List<ProfileType> profileTypes) {
		// Null points clear the chart so it shows its no-data text. The axis bounds set just
		// before by notifyDataChanged are left in place.
		if (points == null) {
			setData(null);
			return;
		}

		LineData lineData = getLineData();
		if (lineData == null) {
			lineData = new LineData();
			setData(lineData);
		}
		// The existing LineData is reused but emptied, so sets from an earlier call do not pile up
		// alongside the new ones.
		lineData.clearValues();

		int i = 0;
		for (Collection<GraphPoint> p : points) {
			// profileTypes must not be null. Collections past its size get an empty label and can
			// never be selected.
			final LineDataSet lineDataSet = newLineDataSet(i < profileTypes.size() ? profileTypes.get(i).name() : "");

			// Add data
			for (GraphPoint point : p) {
				// x is milliseconds relative to maxTime, on the same scale as the time axis bounds.
				lineDataSet.addEntry(new Entry(point.getTimestamp().getTime() - flowGraphConverter.getMaxTime(), (float) point.getValue()));
			}

			// Add line to line data
			lineData.addDataSet(lineDataSet);
			i++;
		}
		// Update
		lineData.notifyDataChanged();
		setData(lineData);
		invalidate();
	}

	private void setChartRange(HistoryTimeSpan historyTimeSpan, Range<Double> verticalRange) {
		// Relative to maxTime: if the span maps to 24 hours, the axis runs from −86,400,000 to 0.
		getXAxis().setAxisMinimum(-DataMappingUtils.getMillisForHistoryTimeSpan(historyTimeSpan));
		getXAxis().setAxisMaximum(0);

		// The data sets depend on the right axis, so these bounds fix the visible value range;
		// both ends of verticalRange must be non-null.
		getAxisRight().setAxisMinimum(verticalRange.getLower().floatValue());
		getAxisRight().setAxisMaximum(verticalRange.getUpper().floatValue());
	}

}
