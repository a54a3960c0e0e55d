/*
 * A small labelled marker that shows an icon and an intensity as a percentage. XML attributes can
 * set the icon scale and the starting intensity.
 */
package com.rensalio.obdenor.feature.home.manual.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;

import java.util.Locale;

public class IntensityIntervalView extends BaseFrameLayout {

    @BindView(R.id.image_icon) ImageView iconImage;
    @BindView(R.id.text_value) TextView valueText;

    private int intensity;

    public IntensityIntervalView(Context context) {
        super(context);
    }

    public IntensityIntervalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public IntensityIntervalView(Context context, AttributeSet attributeSet,
                                 int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Reads styleable index 0 as the image scale (default 1) and index 1 as the intensity (default
     * 0). Both setters touch the bound views, so those views must already be bound when this runs.
     */
    @Override
    protected void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet,
                    R.styleable.IntensityIntervalView);
            setImageScale(a.getFloat(0, 1f));
            setIntensity(a.getInt(1, 0));
            a.recycle();
        }
    }

    public int getIntensity() {
        return this.intensity;
    }

    /**
     * Formats with Locale.US so the digits do not change with the device locale; 80 shows as 80%.
     */
    public void setIntensity(int intensity){
        this.intensity = intensity;
        valueText.setText(String.format(Locale.US, "%d%%", intensity));
    }

    private void setImageScale(float imageScale){
        iconImage.setScaleX(imageScale);
        iconImage.setScaleY(imageScale);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_intensity_interval;
    }
}
