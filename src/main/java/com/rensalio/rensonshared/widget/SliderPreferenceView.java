/*
 * Preference row with an optional icon and a SeekBar that maps the bar's zero-based progress onto
 * an integer range with a minimum, a maximum and a step. init applies the styled icon, tints and
 * range, and each range setter stores one field and calls updateSlider, which recomputes the bar's
 * max and progress from the stored value. Progress changes come back through SliderListener to
 * onProgressChanged, which converts them with calculateValue and passes them, together with touch
 * start and stop, to the OnValueChangeListener.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public class SliderPreferenceView extends PreferenceView {
    protected ImageView imageView;
    private int maximumValue;
    private int minimumValue;
    private OnValueChangeListener onValueChangeListener;
    private int stepValue;
    private int value;
    protected SeekBar valueSlider;

    public SliderPreferenceView(Context context) {
        super(context);
    }

    public SliderPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderPreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_slider_preference;
    }

    @Override
    protected void init(@Nullable AttributeSet attrs) {
        // imageView and valueSlider are dereferenced below, so they must already be set when
        // super.init returns.
        super.init(attrs);
        maximumValue = 100;
        stepValue = 1;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SliderPreferenceView);
            setImage(ResourcesUtils.getDrawable(getContext(), a, R.styleable.SliderPreferenceView_srcCompat));

            ColorStateList seekBarColor = a.getColorStateList(R.styleable.SliderPreferenceView_progressTint);
            if (seekBarColor != null) {
                setProgressTintList(seekBarColor);
            }

            ColorStateList thumbColor = a.getColorStateList(R.styleable.SliderPreferenceView_thumbTint);
            if (thumbColor != null) {
                DrawableCompat.setTintList(valueSlider.getThumb(), thumbColor);
            }

            ColorStateList trackColor = a.getColorStateList(R.styleable.SliderPreferenceView_trackTint);
            if (trackColor != null) {
                setTrackTintList(trackColor);
            }

            // Range defaults are 0 to 100 in steps of 1, and they also apply when attrs is
            // null.
            maximumValue = a.getInt(R.styleable.SliderPreferenceView_android_max, 100);
            minimumValue = a.getInt(R.styleable.SliderPreferenceView_min, 0);
            stepValue = a.getInt(R.styleable.SliderPreferenceView_step, 1);

            value = a.getInt(R.styleable.SliderPreferenceView_android_progress, 0);
            updateSlider();

            a.recycle();
        }

        valueSlider.setOnSeekBarChangeListener(new SliderListener());
    }

    @Override
    public void setTitleText(@Nullable CharSequence title) {
        super.setTitleText(title);
        // A null title hides the title view entirely instead of leaving an empty line.
        titleText.setVisibility(title == null ? GONE : VISIBLE);
    }

    public void setMaximumValue(int maximumValue) {
        this.maximumValue = maximumValue;
        updateSlider();
    }

    public void setMinimumValue(int minimumValue) {
        this.minimumValue = minimumValue;
        updateSlider();
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
        updateSlider();
    }

    public void setValue(int value) {
        this.value = value;
        updateSlider();
    }

    public int getSliderValue() {
        // Reads the value back from the bar, so it can differ from what setValue received: with
        // min 0 and step 5, setValue(37) gives progress 7 and therefore 35.
        return calculateValue(valueSlider.getProgress());
    }

    public void setImage(@Nullable Drawable drawable) {
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    private int calculateValue(int progress) {
        // Maps progress to min + progress * step, capped at the maximum. The cap matters when the
        // range is smaller than one step: min 0, max 2, step 5 gives a bar max of 1 (forced by
        // updateSlider), and progress 1 yields min(5, 2) = 2.
        return Math.min(minimumValue + progress * stepValue, maximumValue);
    }

    private void onProgressChanged(int progress, boolean fromUser) {
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(this, calculateValue(progress), fromUser);
        }
    }

    private void setProgressTintList(ColorStateList tint) {
        // Before API 21 there is no progress tint setter, so the progress layer of the bar's
        // progress drawable is tinted directly; that drawable must be a LayerDrawable with an
        // android.R.id.progress layer.
        if (Build.VERSION.SDK_INT < 21) {
            LayerDrawable layerDrawable = (LayerDrawable) valueSlider.getProgressDrawable();
            DrawableCompat.setTintList(layerDrawable.findDrawableByLayerId(android.R.id.progress), tint);
        } else {
            valueSlider.setProgressTintList(tint);
        }
    }

    private void setTrackTintList(ColorStateList tint) {
        // Same fallback as setProgressTintList, but applied to the background layer, which draws
        // the track.
        if (Build.VERSION.SDK_INT < 21) {
            LayerDrawable layerDrawable = (LayerDrawable) valueSlider.getProgressDrawable();
            DrawableCompat.setTintList(layerDrawable.findDrawableByLayerId(android.R.id.background), tint);
        } else {
            valueSlider.setProgressBackgroundTintList(tint);
        }
    }

    private void updateSlider() {
        // Integer division floors the number of steps, and the bar always gets at least one; step
        // must not be zero, or this throws ArithmeticException. For example, min 0, max 100 and
        // step 5 give a bar max of 20.
        valueSlider.setMax(Math.max(1, (maximumValue - minimumValue) / stepValue));
        // The value is converted to steps and clamped to the bar. With min 0 and step 5, value 37
        // becomes progress 7; a value below the minimum becomes 0, and one past the maximum
        // becomes the bar max.
        int progress = Math.max(0, Math.min(valueSlider.getMax(), (value - minimumValue) / stepValue));
        // SeekBar does not report setting its current progress again, so in that case the listener
        // is called directly with fromUser false to still announce the value under the new range.
        if (valueSlider.getProgress() == progress) {
            onProgressChanged(progress, false);
        } else {
            valueSlider.setProgress(progress);
        }
    }

    private class SliderListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SliderPreferenceView.this.onProgressChanged(progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (onValueChangeListener != null) {
                onValueChangeListener.onStartTrackingTouch(SliderPreferenceView.this);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (onValueChangeListener != null) {
                onValueChangeListener.onStopTrackingTouch(SliderPreferenceView.this);
            }
        }
    }

    /**
     * onValueChanged receives the result of calculateValue, with fromUser false when the change
     * came from a setter rather than a drag.
     */
    public interface OnValueChangeListener {
        void onStartTrackingTouch(SliderPreferenceView sliderPreferenceView);

        void onStopTrackingTouch(SliderPreferenceView sliderPreferenceView);

        void onValueChanged(SliderPreferenceView sliderPreferenceView, int i, boolean z);
    }
}
