/*
 * Draws a schedule as a stepped, filled line over a fixed one-day span, on top of the charting
 * library's LineChart. Every constructor runs setupChart, which pins the x axis to minutes 0
 * through 1470 and the hidden right y axis to -15 through 110, and turns off all touch
 * interaction. setChartData turns each point's timestamp into minutes for x and its value into y.
 * It builds a stepped data set bound to the right axis and sizes the fill gradient from the
 * largest value measured against that axis span.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule.graph;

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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.obdenor.rensonlib.GraphPoint;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class ScheduleChart extends LineChart {

    public ScheduleChart(Context context) {
        super(context);
        setupChart();
    }

    public ScheduleChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupChart();
    }

    public ScheduleChart(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setupChart();
    }

    /**
     * Null clears the chart's data, while any other collection, even an empty one, replaces the
     * data set. Points are added in the collection's iteration order, and invalidate is called so
     * the new data and fill get redrawn.
     */
    void setChartData(Collection<GraphPoint> graphPoints) {
        if (graphPoints == null) {
            setData(null);
            return;
        }

        LineDataSet lineDataSet = newLineDataSet();
        // Starts at 0, so the peak used for the fill is never below the axis value 0, even when
        // every point is negative or the collection is empty.
        float maxY = 0;
        for (GraphPoint graphPoint : graphPoints) {
            // Epoch milliseconds become whole minutes, with seconds truncated; a Date holding 390
            // minutes' worth of milliseconds lands at x = 390.
            final float x = TimeUnit.MILLISECONDS.toMinutes(graphPoint.getTimestamp().getTime());
            final float y = (float) graphPoint.getValue();
            lineDataSet.addEntry(new Entry(x, y));
            maxY = Math.max(maxY, y);
        }
        // Share of the right axis span that lies between the axis minimum and the peak value. With
        // the -15 to 110 bounds from setupChart the span is 125, so a peak of 60 gives (60 + 15) /
        // 125 = 0.6.
        final float fraction = (maxY - getAxisRight().getAxisMinimum()) / getAxisRight().mAxisRange;
        lineDataSet.setFillDrawable(calculateFillDrawable(fraction));

        setData(new LineData(lineDataSet));

        invalidate();
    }

    /**
     * Returns a fill that is solid blue from the top down to 1 - fraction of its height and then
     * fades to white at the bottom, with both colours at alpha 192 of 255. With fraction 0.6 the
     * stops are 0, 0.4 and 1. The shader factory rebuilds the gradient for the drawable's current
     * height on every resize, so the stops stay proportional.
     */
    private Drawable calculateFillDrawable(float fraction) {
        final float offset = fraction;
        final int gradientTopColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.blue_obdenor), 192);
        final int gradientBottomColor = ColorUtils.setAlphaComponent(Color.WHITE, 192);
        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                LinearGradient linearGradient = new LinearGradient(
                        0, 0,
                        0, height,
                        new int[] {gradientTopColor, gradientTopColor, gradientBottomColor},
                        new float[] {0f, 1f - offset, 1f},
                        Shader.TileMode.CLAMP);
                return linearGradient;
            }
        });
        return paintDrawable;
    }

    /**
     * Stepped mode holds each value flat until the next point's x. The set follows the right axis,
     * so the bounds from setupChart apply, and values and point circles are hidden.
     */
    private LineDataSet newLineDataSet() {
        LineDataSet lineDataSet = new LineDataSet(null, null);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setMode(LineDataSet.Mode.STEPPED);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1F);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.blue_obdenor));
        return lineDataSet;
    }

    private void setupChart() {
        getXAxis().setAxisMinimum(0);
        // One day of minutes plus 30, 1470 in all, which matches the 30-minute shift
        // ScheduleGraphView adds to every point.
        getXAxis().setAxisMaximum(TimeUnit.DAYS.toMinutes(1) + TimeUnit.MINUTES.toMinutes(30));
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawGridLines(false);
        getXAxis().setDrawLabels(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        getAxisLeft().setEnabled(false);

        // Fixed bounds keep the axis from autoscaling to the data, so the line height and the fill
        // fraction in setChartData stay on one scale.
        getAxisRight().setAxisMinimum(-15);
        getAxisRight().setAxisMaximum(110);
        getAxisRight().setEnabled(false);

        getLegend().setEnabled(false);

        getDescription().setEnabled(false);

        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
        setScaleEnabled(false);

        setNoDataText("");
        setNoDataTextColor(Color.BLACK);
        setNoDataTextTypeface(TextStyle.SEMI_BOLD.getTypeface(getContext()));

        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        setDragEnabled(false);

        // Removes the offset around the content area so the plotted data fills the view.
        setMinOffset(0);
    }
}
