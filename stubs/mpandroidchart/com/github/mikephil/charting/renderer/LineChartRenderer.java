/*
 * Stand-in for the unserved MPAndroidChart library: draws a line chart's data sets, each as a
 * linear, stepped or horizontal-bezier line with an optional fill down to the bottom of its axis.
 * The sets are drawn into a bitmap the chart's size, which then goes onto the view's canvas.
 */
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {

    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;

    /** The entries of the set being drawn that lie in the x axis's range. */
    protected XBounds mXBounds = new XBounds();

    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();

    /** The bitmap the data sets are drawn into, and the canvas drawing into it. */
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;

    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    /** Draws every data set, in order, so a later set lies over an earlier one. */
    public void drawData(Canvas c) {
        final int width = (int) mViewPortHandler.getChartWidth();
        final int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        } else {
            mDrawBitmap.eraseColor(Color.TRANSPARENT);
        }

        final LineData lineData = mChart.getLineData();
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }

        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        switch (dataSet.getMode()) {
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(dataSet);
                break;
            case STEPPED:
                drawLinear(dataSet, true);
                break;
            default:
                drawLinear(dataSet, false);
                break;
        }
    }

    /** Joins the entries by curves whose control points both lie halfway between two entries. */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        final float phaseY = mAnimator.getPhaseY();
        final Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry prev;
            Entry cur = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {
                prev = cur;
                cur = dataSet.getEntryForIndex(j);
                final float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                cubicPath.cubicTo(cpx, prev.getY() * phaseY, cpx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            }
        }

        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        trans.pathValueToPixel(cubicPath);
        drawLine(mBitmapCanvas, dataSet, cubicPath);
    }

    /** Closes the spline down to the bottom of its axis and fills the area inside. */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        drawFill(c, dataSet, spline, trans, bounds);
    }

    private void drawLinear(ILineDataSet dataSet, boolean stepped) {
        final float phaseY = mAnimator.getPhaseY();
        final Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        mLinePath.reset();
        if (mXBounds.range >= 1) {
            Entry cur = dataSet.getEntryForIndex(mXBounds.min);
            mLinePath.moveTo(cur.getX(), cur.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {
                final Entry prev = cur;
                cur = dataSet.getEntryForIndex(j);
                if (stepped) {
                    mLinePath.lineTo(cur.getX(), prev.getY() * phaseY);
                }
                mLinePath.lineTo(cur.getX(), cur.getY() * phaseY);
            }
        }

        if (dataSet.isDrawFilledEnabled()) {
            mFillPath.reset();
            mFillPath.addPath(mLinePath);
            drawFill(mBitmapCanvas, dataSet, mFillPath, trans, mXBounds);
        }

        trans.pathValueToPixel(mLinePath);
        drawLine(mBitmapCanvas, dataSet, mLinePath);
    }

    private void drawFill(Canvas c, ILineDataSet dataSet, Path path, Transformer trans, XBounds bounds) {
        if (bounds.range < 1) {
            return;
        }
        final float fillMin = mChart.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
        path.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillMin);
        path.lineTo(dataSet.getEntryForIndex(bounds.min).getX(), fillMin);
        path.close();
        trans.pathValueToPixel(path);

        final Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            final RectF content = mViewPortHandler.getContentRect();
            final int save = c.save();
            c.clipPath(path);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            c.drawPath(path, mRenderPaint);
        }
    }

    private void drawLine(Canvas c, ILineDataSet dataSet, Path path) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth() * Resources.getSystem().getDisplayMetrics().density);
        c.drawPath(path, mRenderPaint);
    }

    /**
     * The index of the first entry drawn (the last one at or before the x axis's minimum) and how
     * many follow it up to the first one at or after the axis's maximum. Entries are in x order.
     */
    public static class XBounds {

        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            final XAxis xAxis = chart.getXAxis();
            final float low = xAxis.getAxisMinimum();
            final float high = xAxis.getAxisMaximum();
            final int count = dataSet.getEntryCount();

            min = 0;
            while (min + 1 < count && dataSet.getEntryForIndex(min + 1).getX() <= low) {
                min++;
            }
            max = Math.max(count - 1, 0);
            while (max - 1 > min && dataSet.getEntryForIndex(max - 1).getX() >= high) {
                max--;
            }
            range = max - min;
        }
    }
}
