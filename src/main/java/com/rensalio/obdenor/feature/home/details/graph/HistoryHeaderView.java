/*
 * Shows a sensor history header with a title, subtitle, sensor icon, pollution label and a number
 * with its unit, all tinted with the color of one pollution level. Values come from XML
 * attributes, read once in init when attributes are given, or from the package-private setters
 * called later. Two copies of the value text exist. The showPollution flag and the enabled state
 * together choose which copy is visible, and setEnabled and setShowPollution each recompute the
 * same three visibilities, so the result does not depend on which was called last.
 */
package com.rensalio.obdenor.feature.home.details.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.PollutionLevel;

import java.util.Locale;

public class HistoryHeaderView extends BaseFrameLayout {
    @BindView(R.id.text_pollution) TextView pollutionText;
    @BindView(R.id.image_sensor_type) ImageView sensorTypeImage;
    @BindView(R.id.text_subtitle) TextView subtitleText;
    @BindView(R.id.text_title) TextView titleText;
    @BindView(R.id.text_value_with_pollution) TextView valueWithPollutionText;
    @BindView(R.id.text_value_without_pollution) TextView valueWithoutPollutionText;
    /**
     * Kept so setEnabled can recompute the visibilities; false until init or a caller sets it.
     */
    private boolean showPollution;

    public HistoryHeaderView(Context context) {
        super(context);
    }

    public HistoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            // The numbers given to getInt, getText and the other getters are positions in the
            // R.styleable.HistoryHeaderView array, so they must follow that array's attribute
            // order.
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HistoryHeaderView);
            // An index outside the PollutionLevel constants throws ArrayIndexOutOfBoundsException
            // here.
            setPollutionLevel(PollutionLevel.values()[array.getInt(2, 0)]);
            setPollutionText(array.getText(1));
            setSensorTypeImage(ResourcesUtils.getDrawable(getContext(), array, 0));
            setShowPollution(array.getBoolean(3, true));
            setSubtitleText(array.getText(4));
            setTitleText(array.getText(5));
            setValue(array.getInt(7, 0), array.getString(6));
            // Recycled only after every read, since a TypedArray must not be used once recycled.
            array.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // INVISIBLE rather than GONE, so hidden texts keep their space. Example: enabled with
        // showPollution false shows only valueWithoutPollutionText, and disabled hides all three.
        pollutionText.setVisibility(enabled && showPollution ? VISIBLE : INVISIBLE);
        valueWithPollutionText.setVisibility(enabled && showPollution ? VISIBLE : INVISIBLE);
        valueWithoutPollutionText.setVisibility(enabled && !showPollution ? VISIBLE : INVISIBLE);
    }

    void setShowPollution(boolean showPollution) {
        this.showPollution = showPollution;

        pollutionText.setVisibility(showPollution && isEnabled() ? VISIBLE : INVISIBLE);

        valueWithPollutionText.setVisibility(showPollution && isEnabled() ? VISIBLE : INVISIBLE);
        valueWithoutPollutionText.setVisibility(!showPollution && isEnabled() ? VISIBLE : INVISIBLE);
    }

    void setPollutionLevel(PollutionLevel pollutionLevel) {
        // One color tints the icon and all three texts, so both value copies match whichever one
        // is shown.
        final int color = DataMappingUtils.getColorForPollutionLevel(getContext(), pollutionLevel);

        sensorTypeImage.setColorFilter(color);
        pollutionText.setTextColor(color);
        valueWithPollutionText.setTextColor(color);
        valueWithoutPollutionText.setTextColor(color);
    }

    void setPollutionText(CharSequence text) {
        pollutionText.setText(text);
    }

    void setSensorTypeImage(Drawable sensorTypeImage) {
        this.sensorTypeImage.setImageDrawable(sensorTypeImage);
    }

    void setSubtitleText(CharSequence text) {
        subtitleText.setText(text);
    }

    void setTitleText(CharSequence text) {
        titleText.setText(text);
    }

    void setValue(int value, String unit) {
        // Both copies get the same text. For example, 412 and "ppm" give "412ppm", with digits in
        // the default locale.
        final String text = String.format(Locale.getDefault(), "%d%s", value, unit);
        valueWithPollutionText.setText(text);
        valueWithoutPollutionText.setText(text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_sensor_item;
    }
}
