/*
 * Draws a horizontal time axis whose seek bar lets the user scrub through a history window,
 * mapping between slider steps and timestamps with the inherited flowGraphConverter's max time and
 * span. A looping four-second Animation serves only as a clock: it stores its fraction in
 * interpolatedTime and invalidates the slider, and the custom ThumbDrawable reads that value in
 * draw to fade its label out and then grow, slide and recolour two arrow shapes. Slider changes go
 * through TimeSliderListener, which refreshes the range text and thumb label for user drags and
 * forwards every timestamp to the HistoryAxisViewListener. init builds the animation before the
 * thumb, so ThumbDrawable.draw always has an animation to query.
 */
package com.rensalio.obdenor.feature.home.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.SeekBar;

import butterknife.BindView;

import com.rensalio.commons.Range;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.obdenor.widget.HorizontalAxisView;
import com.rensalio.rensonshared.model.TextStyle;

import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings("unused")
public class HistoryAxisView extends HorizontalAxisView {

    /**
     * Length of one loop of the thumb animation in milliseconds; every phase range below is
     * measured on this 0 to 4000 ms scale.
     */
    private static final long ANIMATION_DURATION = 4000L;
    /**
     * Fraction of the thumb width the arrows travel by the end of the translate phase; the
     * negative sign moves them left, e.g. -1.5 on a 64 px thumb is a 96 px shift before scaling.
     */
    private static final float RELATIVE_DISTANCE_OF_ARROWS_HORIZONTAL_TRANSLATION = -1.5f;
    /**
     * Text grows from nothing during the first 1000 ms of each loop.
     */
    private static final Range<Long> ANIMATION_SCALE_UP_TEXT = new Range<>(0L, ANIMATION_DURATION / 4L);
    /**
     * Evaluates to 1001 to 1250 ms, holding the text at full size right after it has grown.
     */
    private static final Range<Long> ANIMATION_DRAW_TEXT = new Range<>(1 + ANIMATION_SCALE_UP_TEXT.getUpper(),
            ANIMATION_DURATION / 16L + ANIMATION_SCALE_UP_TEXT.getUpper());
    /**
     * Overlaps the arrow-grow phase between 1626 and 1875 ms; draw tests each phase with a
     * separate if, so both are painted in those frames.
     */
    private static final Range<Long> ANIMATION_SCALE_DOWN_TEXT = new Range<>(1251L, 1875L);
    private static final Range<Long> ANIMATION_SCALE_UP_ARROWS = new Range<>(1626L, 2250L);
    private static final Range<Long> ANIMATION_DRAW_ARROWS = new Range<>(2251L, 2500L);
    /**
     * Runs to the end of the loop, after which the animation restarts at the text-grow phase.
     */
    private static final Range<Long> ANIMATION_TRANSLATE_ARROWS = new Range<>(2501L, 4000L);
    /**
     * Both arrays describe the same six-point left-pointing chevron in fractions of the thumb's
     * width and height, the right one offset by 0.359375 of the width; constructPath scales them
     * into the current bounds.
     */
    private static final PointF[] RELATIVE_POINTS_OF_LEFT_ARROW = {new PointF(0.128125f, 0.5f), new PointF(0.346875f, 0.125f),
            new PointF(0.453125f, 0.1875f), new PointF(0.271875f, 0.5f), new PointF(0.453125f, 0.8125f), new PointF(0.346875f, 0.875f)};
    private static final PointF[] RELATIVE_POINTS_OF_RIGHT_ARROW = {new PointF(0.4875f, 0.5f), new PointF(0.70625f, 0.125f),
            new PointF(0.8125f, 0.1875f), new PointF(0.63125f, 0.5f), new PointF(0.8125f, 0.8125f), new PointF(0.70625f, 0.875f)};

    /**
     * In pixels; it also sets the slider's right padding, and it must be resolved before
     * ThumbDrawable is built because the thumb sizes itself from it.
     */
    private float thumbCircleRadius; // Default value set in init.
    /**
     * Full label size in pixels that the text-scale phases interpolate toward.
     */
    private float thumbTextSize; // Default value set in init.
    private HistoryAxisViewListener historyAxisViewListener;
    private Animation animation;
    /**
     * Latest fraction of the current loop, from 0 to 1, written by the animation and read by
     * ThumbDrawable.draw.
     */
    private float interpolatedTime;
    private ThumbDrawable thumbDrawable;

    /**
     * init dereferences this field, so it has to be bound by the generated binding before
     * setupTimeSlider runs.
     */
    @BindView(R.id.slider_time) SeekBar timeSlider;

    public HistoryAxisView(Context context) {
        super(context);
    }

    public HistoryAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves radius and text size first, then creates the animation and the thumb; swapping
     * these steps would build the thumb with a zero radius.
     */
    @Override protected void init(AttributeSet attrs) {
        super.init(attrs);

        thumbCircleRadius = 32; // Default value.
        thumbTextSize = 20; // Default value.

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HistoryAxisView);

            // getDimension returns pixels and keeps the default when the attribute is absent;
            // indices 0 and 1 are positions in the R.styleable.HistoryAxisView array.
            thumbCircleRadius = typedArray.getDimension(0, thumbCircleRadius);
            thumbTextSize = typedArray.getDimension(1, thumbTextSize);

            typedArray.recycle();
        }

        setupAnimation();
        setupTimeSlider();
    }

    void setHistoryAxisViewListener(HistoryAxisViewListener historyAxisViewListener) {
        this.historyAxisViewListener = historyAxisViewListener;
    }

    void cancelAnimation() {
        animation.cancel();
    }

    /**
     * Returns the axis to its 'now' state: dimmed range text, the 'now' thumb label and the slider
     * at its rightmost step. If the progress changes, onProgressChanged fires with fromUser false
     * and the listener receives the max-time timestamp.
     */
    void resetLabelsAndTexts() {
        // Reset the range text.
        invalidate();
        rangeText.setAlpha(0.5f);

        // Reset the 'now' label, text below it and progress.
        thumbDrawable.text = getResources().getString(R.string.now);
        timeSlider.setMax(24 * 60 / 5 - 1); // 288 five-minute slices, indexed 0-287.
        timeSlider.setProgress(timeSlider.getMax()); // Restore the default position (rightmost point).
    }

    /**
     * Shows the time as HH:mm in the default locale and time zone, labels the thumb with a weekday
     * only for the WEEK span, then moves the slider; the resulting onProgressChanged has fromUser
     * false, so these labels are not overwritten.
     */
    void setCurrentValueTimestamp(long currentValueTimestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentValueTimestamp);

        setRangeText(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

        switch (flowGraphConverter.getHistoryTimeSpan()) {
            case WEEK:
                thumbDrawable.text = DataMappingUtils.getStringForDayOfWeek(getContext(), calendar);
                break;
            default:
                thumbDrawable.text = "";
        }

        timeSlider.setProgress(getProgressForTimestamp(currentValueTimestamp));
    }

    void startAnimation() {
        startAnimation(animation);
    }

    /**
     * With max 287, a timestamp equal to getMaxTime gives 1 and step 287, one half a span earlier
     * gives 0.5 and round(143.5) = 144, and anything older than a full span gives a negative value
     * that SeekBar clamps to 0.
     */
    private int getProgressForTimestamp(long timestamp) {
        // Determine a relative position on the time slider.
        float relativePosition = 1f - ((float) (flowGraphConverter.getMaxTime() - timestamp))
                / DataMappingUtils.getMillisForHistoryTimeSpan(flowGraphConverter.getHistoryTimeSpan());

        // Return a scaled progress.
        return Math.round(relativePosition * timeSlider.getMax());
    }

    /**
     * Inverse of getProgressForTimestamp: progress 0 gives getMaxTime minus one full span and
     * progress max gives getMaxTime; because progress is an integer step, a round trip can land up
     * to half a step away from the original timestamp.
     */
    private long getTimestampAtProgress(int progress) {
        // Determine a relative time for the displayed progress.
        float relativeTime = 1f - (((float) progress) / timeSlider.getMax());

        // Map the relative time to a timestamp in UTC.
        return flowGraphConverter.getMaxTime()
                - (long) (relativeTime * DataMappingUtils.getMillisForHistoryTimeSpan(flowGraphConverter.getHistoryTimeSpan()));
    }

    /**
     * applyTransformation leaves the Transformation untouched, so the view itself is not moved or
     * faded; each frame it only records the fraction and invalidates the slider so the thumb
     * repaints. Linear interpolation with infinite restart makes interpolatedTime rise from 0 to 1
     * every four seconds.
     */
    private void setupAnimation() {
        animation = new Animation() {
            @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                HistoryAxisView.this.interpolatedTime = interpolatedTime;
                timeSlider.invalidate();
            }
        };
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
    }

    /**
     * Installs the custom thumb and the listener; the right padding equal to the radius keeps the
     * circle inside the view at maximum progress.
     */
    private void setupTimeSlider() {
        thumbDrawable = new ThumbDrawable();

        timeSlider.setThumb(thumbDrawable);
        timeSlider.setOnSeekBarChangeListener(new TimeSliderListener());
        timeSlider.setPadding(0, 0, Math.round(thumbCircleRadius), 0); // Because of the peeking Thumb radius...
    }

    @LayoutRes @Override public int getLayoutRes() {
        return R.layout.view_history_axis;
    }

    /**
     * Oval thumb in the axis paint colour that draws a label on top, or, while the animation runs,
     * whichever text and arrow phases the outer interpolatedTime falls in.
     */
    private class ThumbDrawable extends GradientDrawable {

        /**
         * Reused every frame to measure the label so it can be centred vertically.
         */
        private final Rect textBounds = new Rect();
        private final Paint textPaint;
        private Paint arrowPaint;
        private String text;
        private Path path;
        private Matrix matrix;

        private ThumbDrawable() {
            super();
            this.text = "";
            this.arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.matrix = new Matrix();

            this.setShape(GradientDrawable.OVAL);
            this.setColor(paint.getColor());
            this.setSize((int) (2 * thumbCircleRadius), (int) (2 * thumbCircleRadius));

            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(TextStyle.SEMI_BOLD.getTypeface(getContext()));

            arrowPaint.setStyle(Paint.Style.FILL);
        }

        /**
         * Phases are independent checks on one millisecond value, so overlapping ranges paint
         * together; e.g. interpolatedTime 0.4 gives 1600 ms and only shrinks the text, while 0.5
         * gives 2000 ms and only grows the arrows.
         */
        @Override public void draw(@NonNull Canvas canvas) {
            super.draw(canvas);

            if (animation.hasStarted() && !animation.hasEnded()) {
                // Get the milliseconds.
                long currentTime = ((long) (interpolatedTime * ANIMATION_DURATION));

                if (ANIMATION_SCALE_UP_TEXT.contains(currentTime)) {
                    float relativePosition = calculateInterpolatedTime(currentTime, ANIMATION_SCALE_UP_TEXT);
                    // Alpha and size ramp together: at 500 ms relativePosition is 0.5, giving
                    // alpha 128 and half of thumbTextSize.
                    this.textPaint.setAlpha(Math.round(relativePosition * 255f));
                    this.textPaint.setTextSize(relativePosition * thumbTextSize);
                    this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    // getTextBounds measures relative to the baseline, so subtracting its centre
                    // puts the glyphs' vertical middle on the circle's centre.
                    canvas.drawText(text, getBounds().exactCenterX(),
                            getBounds().exactCenterY() - textBounds.exactCenterY(), textPaint);
                }
                if (ANIMATION_DRAW_TEXT.contains(currentTime)) {
                    this.textPaint.setAlpha(255);
                    this.textPaint.setTextSize(thumbTextSize);
                    this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    canvas.drawText(text, getBounds().exactCenterX(),
                            getBounds().exactCenterY() - textBounds.exactCenterY(), textPaint);
                }
                if (ANIMATION_SCALE_DOWN_TEXT.contains(currentTime)) {
                    float relativePosition = calculateInterpolatedTime(currentTime, ANIMATION_SCALE_DOWN_TEXT);
                    this.textPaint.setAlpha(Math.round((1f - relativePosition) * 255f));
                    this.textPaint.setTextSize((1f - relativePosition) * thumbTextSize);
                    this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    canvas.drawText(text, getBounds().exactCenterX(),
                            getBounds().exactCenterY() - textBounds.exactCenterY(), textPaint);
                }
                if (ANIMATION_SCALE_UP_ARROWS.contains(currentTime)) {
                    float relativePosition = calculateInterpolatedTime(currentTime, ANIMATION_SCALE_UP_ARROWS);
                    // Arrows fade in and grow from the thumb centre; the path is rebuilt before
                    // each drawPath because both arrows share one Path and Matrix.
                    this.arrowPaint.setColor(ColorUtils.setAlphaComponent(Color.WHITE, Math.round(255f * relativePosition)));
                    constructMatrix(ANIMATION_SCALE_UP_ARROWS, relativePosition);
                    constructPath(path, RELATIVE_POINTS_OF_RIGHT_ARROW);
                    canvas.drawPath(path, arrowPaint);
                    constructPath(path, RELATIVE_POINTS_OF_LEFT_ARROW);
                    canvas.drawPath(path, arrowPaint);
                }
                if (ANIMATION_DRAW_ARROWS.contains(currentTime)) {
                    this.arrowPaint.setColor(Color.WHITE);
                    // The position argument is irrelevant here; constructMatrix leaves the matrix
                    // at identity, so the arrows are drawn full size in place.
                    constructMatrix(ANIMATION_DRAW_ARROWS, 0);
                    constructPath(path, RELATIVE_POINTS_OF_RIGHT_ARROW);
                    canvas.drawPath(path, arrowPaint);
                    constructPath(path, RELATIVE_POINTS_OF_LEFT_ARROW);
                    canvas.drawPath(path, arrowPaint);
                }
                if (ANIMATION_TRANSLATE_ARROWS.contains(currentTime)) {
                    float relativePosition = calculateInterpolatedTime(currentTime, ANIMATION_TRANSLATE_ARROWS);
                    // Colour moves from white toward the axis paint colour as the arrows slide
                    // away.
                    this.arrowPaint.setColor(getArrowColor(relativePosition));
                    constructMatrix(ANIMATION_TRANSLATE_ARROWS, relativePosition);
                    constructPath(path, RELATIVE_POINTS_OF_RIGHT_ARROW);
                    canvas.drawPath(path, arrowPaint);
                    constructPath(path, RELATIVE_POINTS_OF_LEFT_ARROW);
                    canvas.drawPath(path, arrowPaint);
                }
            } else {
                // Without a running animation the label is drawn steady at full size and opacity.
                this.textPaint.setAlpha(255);
                this.textPaint.setTextSize(thumbTextSize);
                this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
                canvas.drawText(text, getBounds().exactCenterX(),
                        getBounds().exactCenterY() - textBounds.exactCenterY(), textPaint);
            }
        }

        @Override public void setAlpha(int alpha) {
            // Forwarded so fading the thumb also fades the label, not just the oval.
            super.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override public void setColorFilter(ColorFilter colorFilter) {
            super.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        /**
         * Fraction of the way through a phase, meaningful only for times inside it; e.g. 1938 ms
         * in the 1626 to 2250 arrow-grow range gives 312 / 624 = 0.5.
         */
        private float calculateInterpolatedTime(long currentTime, Range<Long> linearTransitionBounds) {
            return ((float) (currentTime - linearTransitionBounds.getLower()))
                    / (linearTransitionBounds.getUpper() - linearTransitionBounds.getLower());
        }

        /**
         * Constructs a transformation matrix for the arrows, depending on the current animation phase.
         * @param animationPhase Determines which type of animation is currently shown.
         * @param relativePosition Relative position inside the interval for the current animation frame.
         */
        private void constructMatrix(Range<Long> animationPhase, float relativePosition) {
            // Resetting first means a phase without its own branch, such as the draw-arrows phase,
            // yields identity. Phases are matched by reference, so only these exact constants
            // select a branch.
            this.matrix.reset();
            if (animationPhase == HistoryAxisView.ANIMATION_SCALE_UP_ARROWS) {
                matrix.setScale(relativePosition, relativePosition, getBounds().exactCenterX(), getBounds().exactCenterY());
            } else if (animationPhase == HistoryAxisView.ANIMATION_TRANSLATE_ARROWS) {
                // Translate the Path.
                matrix.setTranslate(relativePosition * RELATIVE_DISTANCE_OF_ARROWS_HORIZONTAL_TRANSLATION * getBounds().width(), 0);
                // Then scale it down, while keeping the center fixed.
                matrix.postScale(1 - 0.5f * relativePosition, 1 - 0.5f * relativePosition,
                        getBounds().exactCenterX(), getBounds().exactCenterY());
            }
        }

        /**
         * Maps each relative point into the current bounds (x 0.5 on bounds 0 to 64 gives 32),
         * closes the polygon and applies the matrix, so constructMatrix must run first in each
         * frame.
         */
        private void constructPath(Path path, PointF[] relativePoints) {
            path.reset();
            for (int i = 0; i < relativePoints.length; i++) {
                float x = getBounds().left + relativePoints[i].x * getBounds().width();
                float y = getBounds().top + relativePoints[i].y * getBounds().height();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }

            path.close();
            path.transform(matrix);
        }

        /**
         * Channel-by-channel blend from white at 0 to the axis paint colour at 1; Color.rgb makes
         * the result opaque whatever the paint's alpha.
         */
        private int getArrowColor(float relativePosition) {
            // For example, if relativePosition is 0.25 --> arrowColorComponent = 0.25 * graphColorComponent + 0.75 * 255.
            return Color.rgb(
                    Math.round(relativePosition * Color.red(HistoryAxisView.this.paint.getColor()) + 255f * (1f - relativePosition)),
                    Math.round(relativePosition * Color.green(HistoryAxisView.this.paint.getColor()) + 255f * (1f - relativePosition)),
                    Math.round(relativePosition * Color.blue(HistoryAxisView.this.paint.getColor()) + 255f * (1f - relativePosition)));
        }
    }

    /**
     * Callbacks relayed from the time slider; timestamps use the same milliseconds as getMaxTime,
     * and fromUser separates drags from programmatic moves.
     */
    public interface HistoryAxisViewListener {

        void onStartTrackingTouch(HistoryAxisView historyAxisView);

        void onStopTrackingTouch(HistoryAxisView historyAxisView);

        void onTimestampChanged(HistoryAxisView historyAxisView, long timestamp, boolean fromUser);
    }

    private class TimeSliderListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Every change is converted to a timestamp, but only drags rewrite the range text and
         * thumb label, because programmatic moves come from methods that set those labels
         * themselves; the listener hears both kinds.
         */
        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            long timestamp = getTimestampAtProgress(progress);
            if (fromUser) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);

                setRangeText(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

                switch (flowGraphConverter.getHistoryTimeSpan()) {
                    case WEEK:
                        thumbDrawable.text = DataMappingUtils.getStringForDayOfWeek(getContext(), calendar);
                        break;
                    default:
                        thumbDrawable.text = "";
                }
            }
            if (historyAxisViewListener != null) {
                historyAxisViewListener.onTimestampChanged(HistoryAxisView.this, timestamp, fromUser);
            }
        }

        /**
         * At touch start the labels show the converter's current value timestamp rather than the
         * slider position, and only then is the listener told.
         */
        @Override public void onStartTrackingTouch(SeekBar seekBar) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(flowGraphConverter.getCurrentValueTimestamp());

            setRangeText(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

            switch (flowGraphConverter.getHistoryTimeSpan()) {
                case WEEK: thumbDrawable.text = DataMappingUtils.getStringForDayOfWeek(getContext(), calendar); break;
                default: thumbDrawable.text = "";
            }

            if (historyAxisViewListener != null) {
                historyAxisViewListener.onStartTrackingTouch(HistoryAxisView.this);
            }
        }

        @Override public void onStopTrackingTouch(SeekBar seekBar) {
            if (historyAxisViewListener != null) {
                historyAxisViewListener.onStopTrackingTouch(HistoryAxisView.this);
            }
        }
    }
}
