/*
 * Keeps a value label and a circle-and-ring marker over the latest point of a flow chart.
 * notifyDataChanged reads the chart size and current point from a FlowGraphConverter, resizes this
 * view and moves the marker and label by margins built from the converter's pixel coordinates.
 * onMeasure centers the circle on the text, and setCurrentValue reuses that margin. One tint
 * colors the text, ring and line; a separate inverse tint colors only the circle and can be
 * animated.
 */
package com.rensalio.obdenor.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.commons.Size;
import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.obdenor.rensonlib.GraphPoint;

import java.util.Locale;

public class CurrentValueView extends BaseFrameLayout {

    TextView valueText;
    ImageView circleImage;
    ImageView ringImage;
    View lineView;

    /**
     * setFlowGraphConverter replaces this default, and every position and size here comes from
     * whichever converter is set.
     */
    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

    /**
     * Last inverse tint applied, kept so an animated change starts from the color currently shown.
     */
    private int tintColorInverse;
    private int layoutMarginLeft;
    private String unit = "";

    public CurrentValueView(Context context) {
        super(context);
    }

    public CurrentValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Centers the circle on the text line: text 40 px tall and a 20 px circle give a top
        // margin of (40 - 20) / 2 = 10, which setCurrentValue later subtracts.
        MarginLayoutParams circleImageLayoutParams = (MarginLayoutParams) circleImage.getLayoutParams();
        circleImageLayoutParams.topMargin = (valueText.getMeasuredHeight() - circleImageLayoutParams.height) / 2;
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Reads lineView and calls the tint setters, so the child views must already be bound
            // when init runs; without attributes no tint or margin is set.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CurrentValueView);
            setDrawValue(a.getBoolean(0, false));

            MarginLayoutParams lineLayoutParams = (MarginLayoutParams) lineView.getLayoutParams();
            lineLayoutParams.bottomMargin = a.getDimensionPixelSize(1, 0);
            layoutMarginLeft = a.getDimensionPixelSize(2, 0);

            setTintColor(a.getColor(3, Color.BLACK));
            setTintColorInverse(a.getColor(4, Color.TRANSPARENT), false, 0);
            a.recycle();
        }
    }

    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void notifyDataChanged() {
        setChartSize(flowGraphConverter.getChartSize());
        setCurrentValue(flowGraphConverter.getCurrentValuePoint());
    }

    public void setTintColor(int color) {
        valueText.setTextColor(color);
        ringImage.setColorFilter(color);
        lineView.setBackgroundColor(color);
    }

    /**
     * With animate true the circle fades from the stored color to the new one over duration ms;
     * otherwise it changes at once and duration is ignored.
     */
    public void setTintColorInverse(int color, boolean animate, long duration) {
        if (animate) {
            new TintColorInverseAnimator(tintColorInverse, color, duration).start();
        } else {
            tintColorInverse = color;
            circleImage.setColorFilter(color);
        }
    }

    private void setChartSize(Size size) {
        // Height is chart height plus top padding plus the chart padding dimension, for example
        // 200 + 8 + 16 = 224 px.
        getLayoutParams().height = size.getHeight() + getPaddingTop() + getResources().getDimensionPixelSize(R.dimen.view_chart_padding);
    }

    private void setCurrentValue(GraphPoint currentValuePoint) {
        // A missing point or a negative value hides the whole view, while a value of exactly 0 is
        // still shown.
        if (currentValuePoint == null || currentValuePoint.getValue() < 0) {
            setVisibility(INVISIBLE);
            return;
        }

        setVisibility(VISIBLE);
        double currentValue = currentValuePoint.getValue();
        // Rounds to a whole number and appends the unit with no space, so 12.6 with unit "%" shows
        // "13%".
        valueText.setText(String.format(Locale.US, "%d%s", Math.round(currentValue), unit));

        Point currentValuePosition = flowGraphConverter.convertFrom(currentValuePoint.getTimestamp().getTime(), currentValuePoint.getValue());

        // Set horizontal margin in order to keep the view under the "current value" point
        MarginLayoutParams circleImageLayoutParams = (MarginLayoutParams) circleImage.getLayoutParams();
        // Example: x = 200, circle width 20 and layoutMarginLeft 16 give 200 - 10 + 16 = 206.
        circleImageLayoutParams.leftMargin = currentValuePosition.x - circleImageLayoutParams.width / 2 + layoutMarginLeft;

        // Set top margin in order to keep the view above the "current value" point
        MarginLayoutParams textValueLayoutParams = (MarginLayoutParams) valueText.getLayoutParams();
        // Example: y = 100, circle height 20 and circle top margin 10 give a text top margin of
        // 100 - 10 - 10 = 80.
        textValueLayoutParams.topMargin = currentValuePosition.y - circleImageLayoutParams.height / 2 - circleImageLayoutParams.topMargin;

        // Hide the line when the point reaches below the chart
        int overlapSize = currentValuePosition.y + circleImageLayoutParams.height / 2;
        // With a 20 px circle, a point at y = 195 reaches 205, past a 200 px chart, so the line is
        // hidden.
        if (overlapSize > flowGraphConverter.getChartSize().getHeight()) {
            lineView.setVisibility(INVISIBLE);
        } else {
            lineView.setVisibility(VISIBLE);
        }
    }

    private void setDrawValue(boolean drawValue) {
        valueText.setVisibility(drawValue ? VISIBLE : INVISIBLE);
    }

    /**
     * Interpolates an ARGB int between the two colors and feeds each frame back through
     * setTintColorInverse, so the stored color always matches the last frame shown.
     */
    private class TintColorInverseAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

        private TintColorInverseAnimator(int fromColor, int toColor, long duration) {
            setIntValues(fromColor, toColor);
            setDuration(duration);
            setEvaluator(new ArgbEvaluator());
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setTintColorInverse((Integer) animation.getAnimatedValue(), false, 0);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_current_value;
    }
}
