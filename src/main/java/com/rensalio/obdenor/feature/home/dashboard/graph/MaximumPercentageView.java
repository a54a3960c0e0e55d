/*
 * Shows the vertical range's upper bound as a percentage label beside a horizontal line and
 * reports where that line ends and sits, which DashboardGraphView uses to align the chart.
 * notifyDataChanged chooses the label style from the converter and then writes the text.
 * setTintColor either applies a color at once or animates to it, with each frame passing through
 * the same method.
 */
package com.rensalio.obdenor.feature.home.dashboard.graph;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;

import java.util.Locale;

public class MaximumPercentageView extends BaseFrameLayout {

    View maximumPercentageView;
    View lineView;
    TextView percentageText;

    /**
     * The last applied tint: animations start from it, and the label shows it only while the label
     * has a background.
     */
    private int tintColor;
    private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

    public MaximumPercentageView(Context context) {
        super(context);
    }

    public MaximumPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaximumPercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        // Takes the first attribute of the MaximumPercentageView styleable as the label text until
        // notifyDataChanged replaces it; percentageText must already be bound here.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MaximumPercentageView);
            percentageText.setText(array.getText(0));
            array.recycle();
        }
    }

    public void setFlowGraphConverter(FlowGraphConverter flowGraphConverter) {
        this.flowGraphConverter = flowGraphConverter;
    }

    /**
     * The x of the line's right end, measured from the left edge and valid only after measuring;
     * for example width 400, right padding 16, text width 60, text margin 8 and line margin 4 give
     * 312.
     */
    public int getRightPositionOfLine() {
        return getMeasuredWidth()
                - getPaddingRight()
                - percentageText.getMeasuredWidth()
                - ((ViewGroup.MarginLayoutParams) percentageText.getLayoutParams()).leftMargin
                - ((ViewGroup.MarginLayoutParams) lineView.getLayoutParams()).rightMargin;
    }

    public int getTopPositionOfLine() {
        // Vertical center of the maximum percentage view
        return getPaddingTop() + maximumPercentageView.getMeasuredHeight() / 2;
    }

    public void notifyDataChanged() {
        setPercentageTextColors();
        setMaximumPercentage(flowGraphConverter.getVerticalRange().getUpper().intValue());
    }

    /**
     * When animated, the color is interpolated from the current tintColor. A non-animated call
     * stores the color but sets the text color only while the label has a background, so a white
     * label stays white and keeps the stored tint for later.
     */
    public void setTintColor(int color, boolean animated, long tintColorDuration) {
        if (animated) {
            new TintColorAnimator(tintColor, color, tintColorDuration).start();
        } else {
            tintColor = color;
            if (percentageText.getBackground() != null) {
                percentageText.setTextColor(tintColor);
            }
        }
    }

    private void setPercentageTextColors() {
        // If the converter maps time 0 and value 100 to a y of zero or less, the label gets no
        // background and white text; otherwise it gets the background drawable and the tint color.
        if (flowGraphConverter.convertFrom(0L, 100d).y <= 0) {
            percentageText.setBackground(null);
            percentageText.setTextColor(Color.WHITE);
        } else {
            percentageText.setBackgroundResource(R.drawable.background_maximum_percentage_text);
            percentageText.setTextColor(tintColor);
        }
    }

    private void setMaximumPercentage(int percentage) {
        // Locale.US keeps ASCII digits on any device locale; the caller's intValue truncates, so
        // an upper bound of 99.9 shows "99%".
        percentageText.setText(String.format(Locale.US, "%d%%", percentage));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_maximum_percentage;
    }

    /**
     * ArgbEvaluator blends each color channel separately; plain int interpolation would pass
     * through unrelated colors.
     */
    private class TintColorAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

        private TintColorAnimator(int fromColor, int toColor, long duration) {
            setIntValues(fromColor, toColor);
            setDuration(duration);
            setEvaluator(new ArgbEvaluator());
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setTintColor((int) animation.getAnimatedValue(), false, 0);
        }
    }
}
