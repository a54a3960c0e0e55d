/*
 * Inflates the seek bar, a column of interval labels and the value bubble, and keeps them in step.
 * setIntensityConverter passes one converter to the bar and the bubble, so all three read the same
 * range and selection. notifyDataChanged repositions the labels before telling both children to
 * redraw. IntensitySliderView_ViewBinding fills the child fields, which most methods here
 * dereference.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;

public class IntensitySliderView extends BaseFrameLayout {

    IntensitySeekBar intensitySeekBar;
    ViewGroup intensityIntervalsLayout;
    IntensityValueView intensityValueView;

    private IntensityConverter intensityConverter = new IntensityConverter();

    public IntensitySliderView(Context context) {
        super(context);
    }

    public IntensitySliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntensitySliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The bar checks its own isEnabled() in onTouchEvent, not the parent's, so the flag is
        // forwarded.
        super.setEnabled(enabled);
        intensitySeekBar.setEnabled(enabled);
    }

    public void setIntensityConverter(IntensityConverter intensityConverter) {
        this.intensityConverter = intensityConverter;
        intensitySeekBar.setIntensityConverter(intensityConverter);
        intensityValueView.setIntensityConverter(intensityConverter);
    }

    public int getSliderHeight() {
        return intensitySeekBar.getSliderHeight();
    }

    public int getSliderWidth() {
        return intensitySeekBar.getSliderWidth();
    }

    public void notifyDataChanged() {
        setIntensityIntervalViews();

        intensitySeekBar.notifyDataChanged();
        intensityValueView.notifyDataChanged();
    }

    public void setIntensitySeekBarListener(IntensitySeekBar.IntensitySeekBarListener intensitySeekBarListener) {
        intensitySeekBar.setIntensitySeekBarListener(intensitySeekBarListener);
    }

    public void setTintColor(int tintColor) {
        intensitySeekBar.setTintColor(tintColor);
        intensityValueView.setTintColor(tintColor);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_intensity_slider;
    }

    /**
     * Each child must be an IntensityIntervalView with MarginLayoutParams, or the casts throw. The
     * top margin centers the label on its intensity's y: y 300 and height 40 give margin 280.
     * Before layout getHeight() is 0, so the label's top is aligned there instead of its center.
     */
    private void setIntensityIntervalViews() {
        for (int i = 0; i < intensityIntervalsLayout.getChildCount(); ++i) {
            IntensityIntervalView intensityIntervalView = (IntensityIntervalView) intensityIntervalsLayout.getChildAt(i);
            int intensity = intensityIntervalView.getIntensity();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) intensityIntervalView.getLayoutParams();
            layoutParams.topMargin = Math.round(intensityConverter.convertFromIntensity(intensity) - intensityIntervalView.getHeight() / 2);
            intensityIntervalView.setLayoutParams(layoutParams);
            // Labels above the rounded selection are drawn at half opacity; a label equal to it
            // stays opaque.
            intensityIntervalView.setAlpha(intensityConverter.getRoundedSelectedIntensity() < intensity ? 0.5f : 1f);
        }
    }
}
