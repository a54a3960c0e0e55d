/*
 * Draws a row of small filled circles and vertical lines that divide the view's width into 24.5
 * equal intervals, underneath whatever View.draw paints. onMeasure keeps bounds in step with the
 * measured size. Both the drawing and getBottomMarginForTopOfCircles read those bounds.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.rensalio.obdenor.R;

public class ScheduleGridLines extends View {

    /**
     * The half interval puts the lines at interval midpoints, so the last line ends on the right
     * edge.
     */
    private static final float NUMBER_OF_INTERVALS = 24.5F;

    /**
     * Set from the circleRadius attribute, with a 4 px default; it stays 0 when the view is built
     * without attributes.
     */
    private float circleRadius;
    private Paint circlePaint;
    private Paint linePaint;
    private RectF bounds;

    public ScheduleGridLines(Context context) {
        super(context);
        init(null);
    }

    public ScheduleGridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ScheduleGridLines(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The grid is painted before super.draw, so a background drawn by View.draw lands on top
        // of it.
        drawGridLines(canvas);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Gives the distance from the bottom edge to the top of the circles: a width of 490 makes the
     * interval 20, and a radius of 4 then gives 24.
     */
    int getBottomMarginForTopOfCircles() {
        return (int) (bounds.width() / NUMBER_OF_INTERVALS + circleRadius);
    }

    private void drawGridLines(Canvas canvas) {
        float intervalWidth = bounds.width() / NUMBER_OF_INTERVALS;
        // i runs from 0 through 24 because the bound is 24.5. Circles sit at i times the interval
        // for i from 1 to 24, one interval above the bottom. Lines fall at the half steps and stop
        // two intervals above the bottom, so a width of 490 puts them at x 10 through 490.
        for (int i = 0; i < NUMBER_OF_INTERVALS; i++) {
            if (i > 0) {
                float circleCenterX = i * intervalWidth;
                RectF rectF = new RectF(
                        circleCenterX - circleRadius,
                        bounds.bottom - intervalWidth - circleRadius,
                        circleCenterX + circleRadius,
                        bounds.bottom - intervalWidth + circleRadius);
                canvas.drawOval(rectF, circlePaint);
            }
            float lineX = (i + 0.5f) * intervalWidth;
            canvas.drawLine(lineX, bounds.top, lineX, bounds.bottom - 2 * intervalWidth, linePaint);
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        bounds = new RectF();

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.BLACK);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.BLACK);

        if (attrs != null) {
            // The TypedArray is recycled right after reading, as the platform requires.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScheduleGridLines);
            circleRadius = a.getDimension(R.styleable.ScheduleGridLines_circleRadius, 4);
            a.recycle();
        }
    }
}
