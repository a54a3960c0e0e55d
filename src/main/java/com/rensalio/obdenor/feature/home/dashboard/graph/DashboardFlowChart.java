/*
 * Draws a filled flow history curve with no stroked line on an MPAndroidChart LineChart, with axis
 * lines, grid, labels, legend, description, tap and drag highlighting and scaling turned off.
 * notifyDataChanged reads the size, axis limits and points from the FlowGraphConverter and pushes
 * them into the chart in that order. setChartData turns each inner point collection into its own
 * bezier data set, with x measured in milliseconds relative to the converter's max time. All sets
 * share one gradient fill, and the inner renderer fills the bezier path without stroking it.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.rensalio.commons.Range;
import com.rensalio.commons.Size;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.rensonshared.model.TextStyle;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.HistoryTimeSpan;

import java.util.Collection;

public class DashboardFlowChart extends LineChart {

    /**
     * Default instance so calls work before setFlowGraphConverter runs; DashboardGraphView hands
     * in the converter it shares with the sibling views.
     */
    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

    public DashboardFlowChart(Context context) {
        super(context);

        init(null);
    }

    public DashboardFlowChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public DashboardFlowChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    /**
     * Called by the base chart constructors, before the constructors here call init(attrs);
     * super.init() installs the default renderer, which is then replaced by the fill-only one.
     */
    @Override
    protected void init() {
        super.init();

        mRenderer = new MyLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    /**
     * The fill height computed in setChartData is measured against the same vertical upper bound
     * that setChartRange uses as the right axis maximum.
     */
    public void notifyDataChanged() {
        setChartSize(flowGraphConverter.getChartSize());
        setChartRange(flowGraphConverter.getHistoryTimeSpan(),
                flowGraphConverter.getVerticalRange());
        setChartData(flowGraphConverter.getGraphPoints(),
                flowGraphConverter.getVerticalRange().getUpper().floatValue());
    }

    /**
     * relativeFillHeight is how far up from the bottom the gradient starts, and above that point
     * the top color is flat; for example 0.25 gives stops 0, 0.75 and 1, so the top 75% is solid
     * top color and the bottom 25% fades to the bottom color. resize receives the drawable's size,
     * so the gradient is rebuilt for whatever bounds it is drawn in.
     */
    private Drawable calculateFillDrawable(final float relativeFillHeight) {
        final int topInitialColor = ContextCompat.getColor(getContext(), R.color.dashboard_chart_gradient_top);
        final int bottomColor = ContextCompat.getColor(getContext(), R.color.dashboard_chart_gradient_bottom);

        ShapeDrawable.ShaderFactory shader = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(0, 0, 0, height,
                        new int[]{topInitialColor, topInitialColor, bottomColor},
                        new float[]{0, 1f - relativeFillHeight, 1f}, Shader.TileMode.CLAMP);
            }
        };

        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(shader);
        return drawable;
    }

    /**
     * Zero viewport offsets let the plot fill the whole view. The right axis stays enabled, with
     * only its line, grid and labels hidden, because every data set depends on it and
     * setChartRange sets its limits; the left axis is disabled outright.
     */
    private void init(AttributeSet attrs) {
        setViewPortOffsets(0f, 0f, 0f, 0f);
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawGridLines(false);
        getXAxis().setDrawLabels(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getAxisLeft().setEnabled(false);
        getAxisRight().setDrawAxisLine(false);
        getAxisRight().setDrawGridLines(false);
        getAxisRight().setDrawLabels(false);
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
        setScaleEnabled(false);

        // This text appears while the chart has no data, which setChartData causes by passing null
        // for null points.
        setNoDataText(getResources().getString(R.string.dashboard_data_missing));
        setNoDataTextColor(Color.WHITE);
        setNoDataTextTypeface(TextStyle.SEMI_BOLD.getTypeface(getContext()));
    }

    /**
     * HORIZONTAL_BEZIER mode sends drawing through MyLineChartRenderer.drawHorizontalBezier;
     * values and circles are off and fill is on, because the fill is the only thing that renderer
     * draws.
     */
    private LineDataSet newLineDataSet() {
        LineDataSet lineDataSet = new LineDataSet(null, null);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(true);
        return lineDataSet;
    }

    /**
     * Null points clear the chart. Otherwise the existing LineData is reused, emptied with
     * clearValues and refilled with one set per inner collection, so separate collections are
     * drawn as separate curves.
     */
    private void setChartData(Collection<Collection<GraphPoint>> graphPoints, float maxValue) {
        if (graphPoints == null) {
            setData(null);
            return;
        }

        LineData lineData = getLineData();
        if (lineData == null) {
            lineData = new LineData();
            setData(lineData);
        }

        lineData.clearValues();

        // Starts at zero, so negative values never lower it; if no value is above zero the
        // relative height is 0 and the whole fill is the top color.
        float maximumValue = 0;
        for (Collection<GraphPoint> points : graphPoints) {
            LineDataSet set = newLineDataSet();
            for (GraphPoint point : points) {
                // Relative to maxTime, on the scale of the axis limits in setChartRange, as a float
                // cannot hold an epoch millisecond to the minute.
                float x = point.getTimestamp().getTime() - flowGraphConverter.getMaxTime();
                float y = (float) point.getValue();
                // Entries are appended in iteration order, and the renderer joins them in that
                // order; for example a point 30 minutes before the max time lands at x =
                // -1,800,000.
                set.addEntry(new Entry(x, y));
                maximumValue = Math.max(y, maximumValue);
            }
            lineData.addDataSet(set);
        }

        // Example: a peak of 30 with an upper bound of 120 gives 0.25, so the gradient starts a
        // quarter of the way up from the bottom.
        float relativeFillHeight = maximumValue / maxValue;
        Drawable fillDrawable = calculateFillDrawable(relativeFillHeight);
        // The same drawable instance is given to every set.
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            ((LineDataSet) dataSet).setFillDrawable(fillDrawable);
        }

        // Recomputes the data's min and max after the sets were cleared and re-added, before the
        // chart takes the data and redraws.
        lineData.notifyDataChanged();
        setData(lineData);
        invalidate();
    }

    private void setChartRange(HistoryTimeSpan historyTimeSpan, Range<Double> range) {
        // The x axis covers the whole history span, relative to maxTime: it ends at 0.
        getXAxis().setAxisMinimum(-DataMappingUtils.getMillisForHistoryTimeSpan(historyTimeSpan));
        getXAxis().setAxisMaximum(0);

        // Every data set depends on the right axis, so these limits are the ones that map y
        // values; the lower bound comes from the converter and need not be zero.
        getAxisRight().setAxisMinimum(range.getLower().floatValue());
        getAxisRight().setAxisMaximum(range.getUpper().floatValue());
    }

    /**
     * Mutates the existing layout params in place, so the view must already have params; the size
     * applies at the next layout pass, and DashboardGraphView.onMeasure then overwrites the width.
     */
    private void setChartSize(Size size) {
        getLayoutParams().width = size.getWidth();
        getLayoutParams().height = size.getHeight();
    }

    /**
     * Overrides only the horizontal bezier drawing of the stock line renderer.
     */
    private class MyLineChartRenderer extends LineChartRenderer {

        public MyLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        /**
         * Builds the curve in chart value coordinates over the visible entry range in mXBounds and
         * passes trans to drawCubicFill to map it to pixels. With fewer than two visible entries
         * (range below 1) the path stays empty.
         */
        @Override
        protected void drawHorizontalBezier(ILineDataSet dataSet) {
            float phaseY = mAnimator.getPhaseY();

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mXBounds.set(mChart, dataSet);

            cubicPath.reset();

            if (mXBounds.range >= 1) {

                Entry prev = dataSet.getEntryForIndex(mXBounds.min);
                Entry cur = prev;

                // phaseY scales heights while a y animation runs and is 1 otherwise.
                cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

                for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {

                    prev = cur;
                    cur = dataSet.getEntryForIndex(j);

                    // Both control points sit at the horizontal midpoint, the first at the
                    // previous height and the second at the current one, so the curve is flat at
                    // each entry; for prev (0,10) and cur (100,50), cpx is 50 and the controls are
                    // (50,10) and (50,50).
                    float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2.0f;

                    cubicPath.cubicTo(
                            cpx, prev.getY() * phaseY,
                            cpx, cur.getY() * phaseY,
                            cur.getX(), cur.getY() * phaseY);
                }
            }

            // Only the fill is drawn, the line itself is not
            if (dataSet.isDrawFilledEnabled()) {

                // The fill path is a copy, so drawCubicFill can add its closing segments without
                // altering cubicPath.
                cubicFillPath.reset();
                cubicFillPath.addPath(cubicPath);

                drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
            }
        }
    }
}
