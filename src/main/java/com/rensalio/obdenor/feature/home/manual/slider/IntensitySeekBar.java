/*
 * Draws a vertical pill-shaped track with tick marks, a progress fill and a rounded thumb, and
 * turns touches on the track into intensity values for a listener. Every position comes from the
 * IntensityConverter: drawing maps intensities to y coordinates, and touches map y back to
 * intensities. The bar stores no value of its own, so a drag only reports through the listener.
 * The thumb moves only once the converter's selected intensity changes and notifyDataChanged
 * redraws. onMeasure has to run before drawing or hit testing, because it sets the track bounds
 * that both use.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rensalio.commons.Size;
import com.rensalio.obdenor.R;

public class IntensitySeekBar extends View {

    /**
     * For a drag that starts inside the track, calls come as one start, then one or more changes,
     * then a stop; every call from this class passes fromUser true.
     */
    public interface IntensitySeekBarListener {
        void onStartTrackingTouch(IntensitySeekBar seekBar);

        void onIntensityChanged(IntensitySeekBar seekBar, int intensity, boolean fromUser);

        void onStopTrackingTouch(IntensitySeekBar seekBar);
    }

    /**
     * Spacing of tick marks in intensity units; a range of 0 to 100 gets 11 ticks.
     */
    private static final int SCALE_STEP_VALUE = 10;

    /**
     * Default until replaced; IntensitySliderView hands the same instance to this bar and to the
     * value bubble.
     */
    private IntensityConverter intensityConverter = new IntensityConverter();

    /**
     * Track rectangle inside the padding, set in onMeasure and read by every draw step and by the
     * onDown hit test.
     */
    private RectF backgroundBounds;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint thumbPaint;

    private GestureDetector gestureDetector;
    private DragGestureListener dragGestureListener;
    private IntensitySeekBarListener intensitySeekBarListener;

    public IntensitySeekBar(Context context) {
        super(context);
        init(null);
    }

    public IntensitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IntensitySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Each step paints over the previous one, so the thumb lies on top of the fill and the track.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawScale(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //noinspection SuspiciousNameCombination
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // The stroke is centered on the edge, so insetting by half its width keeps it inside the
        // padding; stroke 4, padding 8 and width 60 give left 10 and right 50.
        float left = getPaddingLeft() + backgroundPaint.getStrokeWidth() / 2;
        float top = getPaddingTop() + backgroundPaint.getStrokeWidth() / 2;
        float right = getMeasuredWidth() - getPaddingRight() - backgroundPaint.getStrokeWidth() / 2;
        float bottom = getMeasuredHeight() - getPaddingBottom() - backgroundPaint.getStrokeWidth() / 2;
        backgroundBounds.set(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // The detector has no callback for the end of a touch, so UP and CANCEL are forwarded to
        // onUp by hand.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            dragGestureListener.onUp(event);
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setIntensityConverter(IntensityConverter intensityConverter) {
        this.intensityConverter = intensityConverter;
    }

    public void setIntensitySeekBarListener(IntensitySeekBarListener intensitySeekBarListener) {
        this.intensitySeekBarListener = intensitySeekBarListener;
    }

    public int getSliderHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getSliderWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Redraw only, so new values must already be in the converter.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    public void setTintColor(int tintColor) {
        progressPaint.setColor(tintColor);
        invalidate();
    }

    private void drawBackground(Canvas canvas) {
        // Half the width as radius turns the ends into semicircles; a track 40 wide gets radius
        // 20.
        final float radius = backgroundBounds.width() / 2;
        canvas.drawRoundRect(backgroundBounds, radius, radius, backgroundPaint);
    }

    /**
     * Extends the fill half a thumb height below the minimum's y and ends it in a lower
     * half-circle, matching the thumb's bottom cap. With a 40x80 thumb and the minimum at y 500,
     * arcStart is 540, the rectangle spans 499..520 and the arc box spans 499..540.
     */
    private void drawBottomProgress(Canvas canvas) {
        Size thumbSize = intensityConverter.getThumbSize();
        float radius = thumbSize.getWidth() / 2;
        float minValueY = intensityConverter.convertFromIntensity(intensityConverter.getSliderMinValue());
        float arcStart = minValueY + thumbSize.getHeight() / 2;

        RectF rect = new RectF(backgroundBounds.centerX() - thumbSize.getWidth() / 2,
            minValueY - 1,
            backgroundBounds.centerX() + thumbSize.getWidth() / 2,
            arcStart - radius);
        canvas.drawRect(rect, progressPaint);

        rect.top = arcStart - radius - radius - 1;/* subtracting 1 to fill gap between canvas and arc*/
        rect.bottom = arcStart;
        // Android sweeps clockwise from the right, so 0 to 180 degrees is the lower half.
        canvas.drawArc(rect, 0, 180, true, progressPaint);
    }

    /**
     * The fill runs from the selected y down to the minimum's y, at thumb width.
     */
    private void drawProgress(Canvas canvas) {
        drawBottomProgress(canvas);

        Size thumbSize = intensityConverter.getThumbSize();
        float centerValueY = intensityConverter.convertFromIntensity(intensityConverter.getSelectedIntensity());
        float minValueY = intensityConverter.convertFromIntensity(intensityConverter.getSliderMinValue());

        RectF rect = new RectF(backgroundBounds.centerX() - thumbSize.getWidth() / 2, centerValueY,
            backgroundBounds.centerX() + thumbSize.getWidth() / 2, minValueY);

        canvas.drawRect(rect, progressPaint);
    }

    private void drawScale(Canvas canvas) {
        // Ticks step up from the minimum while not past the maximum, so min 0 and max 95 end at
        // 90; they are drawn in the right padding.
        for (int scaleValue = intensityConverter.getSliderMinValue(); scaleValue <= intensityConverter.getSliderMaxValue(); scaleValue += SCALE_STEP_VALUE) {
            float y = intensityConverter.convertFromIntensity(scaleValue);
            canvas.drawLine(backgroundBounds.right, y, backgroundBounds.right + getPaddingRight(), y, backgroundPaint);
        }
    }

    /**
     * The body is thumbHeight minus thumbWidth tall, centered on the selected y, with a
     * half-circle cap above and below; 40x80 gives a body from y-20 to y+20 and caps reaching y-40
     * and y+40.
     */
    private void drawThumb(Canvas canvas) {
        Size thumbSize = intensityConverter.getThumbSize();
        float radius = thumbSize.getWidth() / 2;
        float centerValueY = intensityConverter.convertFromIntensity(intensityConverter.getSelectedIntensity());

        RectF rect = new RectF(backgroundBounds.centerX() - thumbSize.getWidth() / 2,
            centerValueY - (thumbSize.getHeight() / 2 - radius),
            backgroundBounds.centerX() + thumbSize.getWidth() / 2,
            centerValueY + (thumbSize.getHeight() / 2 - radius));
        canvas.drawRect(rect, progressPaint);

        // The grip lines span the middle two thirds of the width; the outer lines are inset by
        // half the stroke so they stay on the body.
        float x1 = rect.centerX() - rect.width() / 3;
        float x2 = rect.centerX() + rect.width() / 3;
        float y = rect.top + thumbPaint.getStrokeWidth() / 2;
        canvas.drawLine(x1, y, x2, y, thumbPaint);

        y = rect.centerY();
        canvas.drawLine(x1, y, x2, y, thumbPaint);

        y = rect.bottom - thumbPaint.getStrokeWidth() / 2;
        canvas.drawLine(x1, y, x2, y, thumbPaint);


        rect.top = centerValueY - thumbSize.getHeight() / 2;
        rect.bottom = rect.top + 2 * radius;
        canvas.drawArc(rect, 180, 180, true, progressPaint);

        rect.bottom = centerValueY + thumbSize.getHeight() / 2;
        rect.top = rect.bottom - 2 * radius;
        canvas.drawArc(rect, 0, 180, true, progressPaint);
    }

    /**
     * setupDrawers must run first, because the attribute values are applied to its paints. Index 0
     * is the stroke width (default 4 px) and index 1 is the tint (default black). Without attrs
     * the stroke width keeps the Paint default of 0.
     */
    private void init(AttributeSet attrs) {
        setupDrawers();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IntensitySeekBar);

            float defaultStrokeWidth = a.getDimension(0, 4);
            backgroundPaint.setStrokeWidth(defaultStrokeWidth);
            thumbPaint.setStrokeWidth(defaultStrokeWidth);
            setTintColor(a.getColor(1, Color.BLACK));
            a.recycle();
        }

        setupGestureListeners();
    }

    private void setupDrawers() {
        backgroundBounds = new RectF();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.WHITE);
    }

    private void setupGestureListeners() {
        dragGestureListener = new DragGestureListener();
        gestureDetector = new GestureDetector(getContext(), dragGestureListener);
        // With long press enabled, the detector stops reporting scrolls once a long press fires,
        // so a finger held still would freeze the drag.
        gestureDetector.setIsLongpressEnabled(false);
    }

    private class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // A down outside the track returns false, so the detector returns false and this view
            // gets no more events of that gesture.
            if (!backgroundBounds.contains(e.getX(), e.getY())) {
                return false;
            }

            if (intensitySeekBarListener != null) {
                intensitySeekBarListener.onStartTrackingTouch(IntensitySeekBar.this);
                // The first touch already reports a value, so a tap jumps straight to that
                // position.
                intensitySeekBarListener.onIntensityChanged(IntensitySeekBar.this, intensityConverter.convertFromY(e.getY()), true);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (intensitySeekBarListener != null) {
                // Reads the current event e2 and does no bounds check, so a drag past the track
                // still reports values.
                intensitySeekBarListener.onIntensityChanged(IntensitySeekBar.this, intensityConverter.convertFromY(e2.getY()), true);
            }
            return true;
        }

        public void onUp(MotionEvent e) {
            if (intensitySeekBarListener != null) {
                intensitySeekBarListener.onStopTrackingTouch(IntensitySeekBar.this);
            }
        }
    }
}
