/*
 * Draws a row of time ticks under a flow chart and shows a range label with text derived from the
 * selected time span. dispatchDraw paints the ticks before the children, so the label sits above
 * them. Ticks start at the newest hour (DAY) or six-hour boundary (WEEK) at or before the
 * converter's max time and step back until one span is covered, each at the converter's x for that
 * time and the vertical middle of the padded area. Other spans draw no ticks.
 */
package com.rensalio.obdenor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.ui.util.ViewUtils;
import com.obdenor.rensonlib.HistoryTimeSpan;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class HorizontalAxisView extends BaseFrameLayout {

    /**
     * Sample text used once by setupRangeText to size the label.
     */
    private static final String STRING_FOR_MEASUREMENTS = "00:00";

    View rootView;
    protected TextView rangeText;

    protected Paint paint;
    /**
     * Padded content area, refreshed on every measure; its left edge offsets each tick and its
     * middle gives the tick row.
     */
    private Rect bounds;
    private float axisCircleRadius; // Default value set in init.
    private float midnightLineHeight; // Default value set in init.
    private float midnightLineWidth; // Default value set in init.
    /**
     * Stays false when the view is built without attributes, since the default of true is read
     * only from XML.
     */
    private boolean midnightLineEnabled;
    protected FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

    public HorizontalAxisView(Context context) {
        super(context);
    }

    public HorizontalAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        drawAxisLabels(canvas, flowGraphConverter.getMaxTime(), flowGraphConverter.getHistoryTimeSpan());
        canvas.restore();

        super.dispatchDraw(canvas);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        // Raw pixel defaults kept when attributes are absent; getDimension returns already-scaled
        // pixels.
        axisCircleRadius = 4;
        midnightLineHeight = 32;
        midnightLineWidth = 6;

        // Paint and rangeText must be ready before the attribute block calls setTintColor and
        // setRangeText.
        setupDrawers();
        setupRangeText();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalAxisView);
            axisCircleRadius = a.getDimension(2, axisCircleRadius);
            midnightLineHeight = a.getDimension(4, midnightLineHeight);
            midnightLineWidth = a.getDimension(5, midnightLineWidth);
            rangeText.setAllCaps(a.getBoolean(1, false));
            setRangeText(a.getText(0));
            setTintColor(a.getColor(6, Color.WHITE));
            setMidnightLineEnabled(a.getBoolean(3, true));
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Content rect in this view's coordinates: width 300 with padding 10 left and 20 right
        // gives left 10 and right 280.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getMeasuredWidth() - getPaddingRight();
        int paddingBottom = getMeasuredHeight() - getPaddingBottom();
        bounds.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_horizontal_axis;
    }

    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    /**
     * Width left for ticks once the range label is taken from the root width; it reads laid-out
     * widths, so it is 0 before layout.
     */
    public int getAxisWidth() {
        return rootView.getWidth() - rangeText.getWidth();
    }

    public void notifyDataChanged() {
        setRangeText(DataMappingUtils.getStringForHistoryTimeSpan(getContext(), flowGraphConverter.getHistoryTimeSpan()));
    }

    protected void setRangeText(CharSequence text) {
        rangeText.setText(text);
        rangeText.setAlpha(1);
    }

    private void drawAxisLabels(Canvas canvas, long maxTimeStamp, HistoryTimeSpan historyTimeSpan) {
        long t;
        // DAY drops maxTimeStamp to the start of its hour; WEEK then floors the local hour to a
        // multiple of six, so hour 14 becomes 14 / 6 * 6 = 12.
        switch (historyTimeSpan) {
            case DAY:
                t = TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(maxTimeStamp));
                break;
            case WEEK:
                t = TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(maxTimeStamp));
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(t);
                c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) / 6 * 6);
                t = c.getTimeInMillis();
                break;
            default:
                return;
        }

        int i = 0;
        // Steps backwards one tick at a time and still draws a tick falling exactly on
        // maxTimeStamp minus the span length.
        while (t >= maxTimeStamp - DataMappingUtils.getMillisForHistoryTimeSpan(historyTimeSpan)) {
            int x;
            // In the layout editor ticks are spaced a 24th of the width apart, without the
            // converter.
            if (isInEditMode()) {
                x = bounds.left + i * bounds.width() / 24;
                i++;
            } else {
                x = bounds.left + flowGraphConverter.convertFrom(t, 0).x;
            }
            int y = bounds.top + bounds.height() / 2;

            // Midnight ticks become a midnightLineWidth by midnightLineHeight bar centered on the
            // tick; the rest are circles of axisCircleRadius.
            if (isAtMidnight(t)) {
                canvas.drawRect(x - midnightLineWidth / 2, y - midnightLineHeight / 2,
                        x + midnightLineWidth / 2, y + midnightLineHeight / 2, paint);
            } else {
                canvas.drawCircle(x, y, axisCircleRadius, paint);
            }

            long dt;
            // DAY steps back one hour per tick and WEEK six hours.
            switch (historyTimeSpan) {
                case DAY:
                    dt = TimeUnit.HOURS.toMillis(1);
                    break;
                case WEEK:
                    dt = TimeUnit.HOURS.toMillis(6);
                    break;
                default:
                    continue;
            }
            t -= dt;
        }
    }

    private boolean isAtMidnight(long timestamp) {
        // Calendar uses the default time zone, so only 00:00 local time counts as midnight.
        if (!midnightLineEnabled) return false;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0;
    }

    private void setMidnightLineEnabled(boolean midnightLineEnabled) {
        this.midnightLineEnabled = midnightLineEnabled;
    }

    private void setTintColor(int tintColor) {
        paint.setColor(tintColor);
        rangeText.setTextColor(tintColor);
    }

    private void setupDrawers() {
        bounds = new Rect();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /**
     * Fixing the layout width to the size of "00:00" keeps the label width unchanged when
     * setRangeText later replaces the text.
     */
    private void setupRangeText() {
        rangeText.setText(STRING_FOR_MEASUREMENTS);
        rangeText.getLayoutParams().width = ViewUtils.getViewSize(rangeText).getWidth();
    }
}
