/*
 * Draws history values as smooth filled lines on a display-only LineChart whose size, axis ranges
 * and points all come from a FlowGraphConverter. Callers update the converter and then call
 * notifyDataChanged, which applies the size, then the ranges, then the data. Axes, legend,
 * description, offsets, highlighting and scaling are all turned off, so the plot area fills the
 * view and the x range maps straight onto its width. The converter can be replaced so the chart
 * shares one with sibling views.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rensalio.commons.Range;
import com.rensalio.commons.Size;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;

import java.util.Collection;

@SuppressLint("ClickableViewAccessibility")
public class HistoryFlowChart extends LineChart {

    private FlowGraphConverter flowGraphConverter;

    public HistoryFlowChart(Context context) {
        super(context);
        // The converter is created before init and before any notifyDataChanged call, which would
        // otherwise dereference null.
        flowGraphConverter = new FlowGraphConverter();
        init(null);
    }

    public HistoryFlowChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        flowGraphConverter = new FlowGraphConverter();
        init(attrs);
    }

    public HistoryFlowChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        flowGraphConverter = new FlowGraphConverter();
        init(attrs);
    }

    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The chart is display-only; touches are handled by the parent view
        return false;
    }

    public void notifyDataChanged() {
        // Each step reads the converter's current state, so the converter must be fully set before
        // this call.
        setChartSize(flowGraphConverter.getChartSize());
        setChartRange(flowGraphConverter.getHistoryTimeSpan(),
            flowGraphConverter.getVerticalRange());
        setChartData(flowGraphConverter.getGraphPoints());
    }

    private void init(AttributeSet attrs) {
        // Zero offsets and disabled axes let the plotted area span the full width and height of
        // the view.
        setViewPortOffsets(0, 0, 0, 0);
        getXAxis().setEnabled(false);
        getAxisLeft().setEnabled(false);
        getAxisRight().setEnabled(false);
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
        setScaleEnabled(false);
    }

    private LineDataSet newLineDataSet() {
        // Values and label start as null, and setChartData adds the entries one by one.
        LineDataSet lineDataSet = new LineDataSet(null, null);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.history_chart_values));
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(ContextCompat.getColor(getContext(), R.color.history_chart_fill));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(1f);
        return lineDataSet;
    }

    private void setChartData(Collection<Collection<GraphPoint>> chartData) {
        // Null input removes the chart's data entirely instead of leaving an empty LineData.
        if (chartData == null) {
            setData(null);
            return;
        }

        // The existing LineData is reused and emptied, so the chart keeps one data object across
        // updates.
        LineData data = getLineData();

        if (data == null) {
            data = new LineData();
            setData(data);
        }

        //noinspection ConstantConditions
        data.clearValues();

        // Each inner collection becomes its own data set, so separate collections are drawn as
        // separate lines that are not joined.
        for (Collection<GraphPoint> graphPoints : chartData) {
            LineDataSet lineDataSet = newLineDataSet();
            for (GraphPoint graphPoint : graphPoints) {
                // The x value is the timestamp in milliseconds relative to maxTime, on the same
                // scale as the axis limits in setChartRange.
                lineDataSet.addEntry(new Entry(graphPoint.getTimestamp().getTime() - flowGraphConverter.getMaxTime(), (float)graphPoint.getValue()));
            }
            data.addDataSet(lineDataSet);
        }

        //noinspection ConstantConditions
        data.notifyDataChanged();
        // The data's notifyDataChanged call above recomputes its bounds after the sets changed,
        // and setData plus invalidate then redraw the chart with them.
        setData(data);
        invalidate();
    }

    private void setChartRange(HistoryTimeSpan historyTimeSpan, Range<Double> doubleRange) {

        // The x axis is relative to maxTime: it ends at 0 and covers one span back. For example, a
        // span of 86,400,000 ms gives [-86,400,000, 0].
        getXAxis().setAxisMinimum(-DataMappingUtils.getMillisForHistoryTimeSpan(historyTimeSpan));
        getXAxis().setAxisMaximum(0);

        // The left and right axes get the same limits, narrowed from double to float.
        getAxisLeft().setAxisMinimum(doubleRange.getLower().floatValue());
        getAxisLeft().setAxisMaximum(doubleRange.getUpper().floatValue());

        getAxisRight().setAxisMinimum(doubleRange.getLower().floatValue());
        getAxisRight().setAxisMaximum(doubleRange.getUpper().floatValue());
    }

    private void setChartSize(Size chartSize) {
        // The view must already have layout params, which it gets once it is added to a parent,
        // and requestLayout applies the new size.
        getLayoutParams().width = chartSize.getWidth();
        getLayoutParams().height = chartSize.getHeight();
        requestLayout();
    }


}
