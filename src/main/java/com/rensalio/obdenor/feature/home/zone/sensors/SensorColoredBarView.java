/*
 * Draws a horizontal scale with a colored segment for each Tick. Each segment's width is
 * proportional to the part of that tick's min–max span that falls inside the view's
 * minValue–maxValue window. Every setter stores its value and posts a redraw. setTicks also sorts
 * by min, then max, and onDraw relies on that order for the running left edge, the boundary
 * numbers and the end fades. Each segment gets its pollution-level color and a centered label
 * below. A white fade is added on the first or last segment when the window cuts into that end's
 * tick.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.Tick;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SensorColoredBarView extends View {

    /**
     * In dp, multiplied by display density when drawn. It is the width of the white fade at a
     * cut-off end.
     */
    private static final int GRADIENT_WIDTH = 25;
    /**
     * In dp. Used both as the label text size and as the height of the colored bar.
     */
    private static final int FONT_SIZE_TITLE = 10;
    private static final int FONT_SIZE_UNIT = 8;

    private Paint paint;
    private List<Tick> ticks;
    /**
     * minValue and maxValue clip each tick's span. Both are 0 until their setters run.
     */
    private int minValue;
    private int maxValue;
    private Typeface typeface;
    private Typeface typefaceSemiBold;
    private String unit;

    public SensorColoredBarView(Context context) {
        super(context);
        init();
    }

    public SensorColoredBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SensorColoredBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Leaves the view blank when there are no ticks. This also keeps isDrawGradientLeft and
        // isDrawGradientRight from indexing an empty list.
        if (CollectionUtils.isEmpty(ticks)) return;

        float density = getContext().getResources().getDisplayMetrics().density;
        float width = getWidth();
        float height = getHeight();
        // Positions are measured up from the bottom. The bar's bottom edge is 20 dp above the
        // view's bottom, the bar is FONT_SIZE_TITLE dp tall, and the label baseline is 3 dp above
        // the bottom.
        float rectFBottom = height - (density * 20);
        float rectFTop = rectFBottom - (FONT_SIZE_TITLE * density);
        float customTextYPosition = height - (density * 3);

        // Calculate the total width of the ticks
        float ticksTotalWidth = 0;
        // Adds up each tick's span clipped to the window, counting a negative clipped span as 0.
        // For example, with a window of 10–50 and ticks 0–20 and 20–60, the total is 10 + 30 = 40.
        for (Tick tick : ticks) {
            ticksTotalWidth += Math.max(
                    Math.min(tick.getMax(), maxValue) - Math.max(tick.getMin(), minValue),
                    0
            );
        }

        // Pixels per value unit. Continuing the example at width 400, one unit is 400 / 40 = 10
        // px.
        float fullRectangleWidth = (width / ticksTotalWidth);
        float left = 0;
        float rectangleWidth;
        for (int i = 0; i < ticks.size(); i++) {
            Tick tick = ticks.get(i);
            int color = DataMappingUtils.getColorForPollutionLevel(getContext(), tick.getPollutionLevel());

            // Calculate the rectangle width
            float min = Math.max(tick.getMin(), minValue);
            float max = Math.min(tick.getMax(), maxValue);
            float difference = max - min;
            // A tick lying entirely outside the window gives a negative difference and is skipped
            // without advancing left.
            if (difference < 0) continue;
            // The first segment (left is still 0) loses 1 px and later segments lose 2 px. In the
            // example, the first tick gives 10 × 10 − 1 = 99 px. left then becomes 101, and the
            // second tick gives 300 − 2 = 298 px, ending at 399.
            rectangleWidth = (difference * fullRectangleWidth) - (left == 0 ? 1 : 2);

            // Draw the gradient to the left if the rectangle is the first
            float rectangleLeft = left;
            float rectangleRight = rectangleLeft + rectangleWidth;
            float rightGradientWidth = 0;
            // The else-if allows only one fade per segment. On a bar with a single tick, a cut at
            // both ends gets only the left fade. The left fade takes up the first GRADIENT_WIDTH
            // dp of the segment, and the solid fill starts after it.
            if (left == 0 && isDrawGradientLeft()) {
                rectangleLeft += (GRADIENT_WIDTH * density);
                drawGradientLeft(canvas, color, left, rectFTop, rectangleLeft, rectFBottom);
            } else if (i == ticks.size() - 1 && isDrawGradientRight()) {
                // Otherwise draw the gradient to the right if the rectangle is the last
                rightGradientWidth = GRADIENT_WIDTH * density;
                // The right fade covers the last GRADIENT_WIDTH dp of the segment.
                // rightGradientWidth shortens the solid fill below so the two do not overlap.
                drawGradientRight(
                        canvas,
                        color,
                        rectangleRight - rightGradientWidth,
                        rectFTop,
                        rectangleRight,
                        rectFBottom
                );
            }

            // Draw rectangle
            paint.setColor(color);
            // The gradient helpers clear the shader after use, so this fill is a plain color.
            canvas.drawRect(rectangleLeft, rectFTop, rectangleRight - rightGradientWidth, rectFBottom, paint);

            // Draw the label centered below the colored rectangle
            drawLabel(canvas, tick.getLabel(), color, FONT_SIZE_TITLE * density, left + (rectangleWidth * 0.5f), customTextYPosition);

            // Draw the rectangle minimum value
            float textSize = FONT_SIZE_UNIT * density;

            // Boundary numbers are drawn at the top of the view (baseline textSize). The first
            // segment shows its clipped min only when no left fade covers its start. Each later
            // segment shows the previous tick's max, drawn 1 px back into the gap.
            if (!isDrawGradientLeft() && i == 0) {
                drawMinValue(canvas, (int) min, textSize, left, textSize);
            } else if (i > 0) {
                drawMinValue(canvas, ticks.get(i - 1).getMax(), textSize, left - 1, textSize);
            }

            // Draw unit
            if (unit != null && i == ticks.size() - 1) {

                // drawUnit sets no color, so the unit uses the paint's current color. That is
                // drawMinValue's gray whenever it ran for this tick.
                drawUnit(canvas, unit, textSize, rectangleRight, textSize);
            }

            // The next rectangle starts after a gap of 2
            left = rectangleRight + 2;
        }
    }

    void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        postInvalidate();
    }

    void setMinValue(int minValue) {
        this.minValue = minValue;
        postInvalidate();
    }

    /**
     * The collection is turned into a List and sorted in place before the redraw is posted.
     */
    void setTicks(Collection<Tick> ticks) {
        this.ticks = CollectionUtils.asList(ticks);
        sortTicks();
        postInvalidate();
    }

    void setUnit(String unit) {
        this.unit = unit;
        postInvalidate();
    }

    /**
     * Fades from white at the left edge to the segment color. The gradient vector runs from the
     * top-left corner to the bottom-right corner, so the fade follows that diagonal. The shader is
     * cleared afterwards so later fills use plain colors.
     */
    private void drawGradientLeft(Canvas canvas,
                                  int color,
                                  float left,
                                  float top,
                                  float right,
                                  float bottom) {

        int[] colors = new int[2];
        colors[0] = Color.WHITE;
        colors[1] = color;
        float[] positions = new float[2];
        positions[0] = 0;
        positions[1] = 1;

        float x0 = left;
        float y0 = top;
        float x1 = right;
        float y1 = bottom;
        LinearGradient shader = new LinearGradient(
                x0,
                y0,
                x1,
                y1,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
    }

    /**
     * Mirror of drawGradientLeft: it fades from the segment color to white, again along the
     * rectangle's diagonal, and clears the shader afterwards.
     */
    private void drawGradientRight(Canvas canvas,
                                   int color,
                                   float left,
                                   float top,
                                   float right,
                                   float bottom) {

        int[] colors = new int[2];
        colors[0] = color;
        colors[1] = Color.WHITE;
        float[] positions = new float[2];
        positions[0] = 0;
        positions[1] = 1;

        float x0 = left;
        float y0 = top;
        float x1 = right;
        float y1 = bottom;
        LinearGradient shader = new LinearGradient(
                x0,
                y0,
                x1,
                y1,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
    }

    /**
     * Leaves the paint's color, alignment, typeface and size changed. Later draw calls set their
     * own values or inherit these.
     */
    private void drawLabel(Canvas canvas, String text, int color, float size, float x, float y) {
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typefaceSemiBold);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * The minValue parameter shadows the field. At x 0 the text is left-aligned so it starts at
     * the edge; elsewhere it is centered on the boundary.
     */
    private void drawMinValue(Canvas canvas, int minValue, float textSize, float left, float textY) {
        paint.setColor(ContextCompat.getColor(
                getContext(),
                R.color.gray_dark_obdenor
        ));
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(left == 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
        canvas.drawText(String.valueOf(minValue), left, textY, paint);
    }

    private void drawUnit(Canvas canvas, String unit, float textSize, float valueRight, float textY) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(unit, valueRight, textY, paint);
    }

    /**
     * Called from every constructor so the paint and both typefaces exist before the first onDraw.
     * Font names come from string resources and are loaded from assets.
     */
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        typeface = TypefaceUtils.load(
                getContext().getAssets(),
                getContext().getString(R.string.font_open_sans_normal)
        );

        typefaceSemiBold = TypefaceUtils.load(
                getContext().getAssets(),
                getContext().getString(R.string.font_open_sans_semibold)
        );
    }

    /**
     * True when the window starts above the first tick's min, meaning the lowest tick is cut. This
     * depends on the ticks being sorted.
     */
    private boolean isDrawGradientLeft() {
        return minValue > ticks.get(0).getMin();
    }

    /**
     * Uses the last tick in sort order, which has the highest min (ties broken by max). It is not
     * necessarily the tick with the largest max.
     */
    private boolean isDrawGradientRight() {
        return maxValue < ticks.get(ticks.size() - 1).getMax();
    }

    /**
     * Sorts ascending by min, then ascending by max. Ticks with equal min and max compare as 0. A
     * null list is left unchanged.
     */
    private void sortTicks() {
        if (ticks != null) {
            Collections.sort(ticks, new Comparator<Tick>() {
                @Override
                public int compare(Tick tick1, Tick tick2) {
                    if (tick1.getMin() == tick2.getMin()) {
                        if (tick1.getMax() == tick2.getMax()) return 0;
                        return (tick1.getMax() >= tick2.getMax()) ? 1 : -1;
                    }
                    return (tick1.getMin() >= tick2.getMin()) ? 1 : -1;
                }
            });
        }
    }
}
