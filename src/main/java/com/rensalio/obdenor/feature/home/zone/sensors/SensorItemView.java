/*
 * Shows one zone sensor as a row: title, subtitle, a sensor-type icon tinted by pollution level, a
 * pollution text, and the value with its unit. Content comes either from XML attributes in init or
 * from setSensor, which pushes each ZoneSensor field through the private setters. setShowPollution
 * and setValue together decide which of the two value texts is visible, and a value of
 * VALUE_INVALID hides all three texts with GONE, which setShowPollution then leaves alone for the
 * value texts. A tap on the icon reports the current sensor's type to the listener.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.ZoneSensor;

import java.util.Locale;

public class SensorItemView extends BaseFrameLayout {

    /**
     * Sentinel compared with the value after its cast to int, so any reading from -99.9 to -99.0
     * counts as invalid.
     */
    private static final int VALUE_INVALID = -99;

    TextView pollutionText;
    ImageView sensorTypeImage;
    TextView subtitleText;
    TextView titleText;
    TextView valueWithPollutionText;
    TextView valueWithoutPollutionText;

    /**
     * Remembered so that setValue can choose the visible value text even when it runs after
     * setShowPollution.
     */
    private boolean showPollution;

    private ZoneSensor zoneSensor;

    private SensorItemViewListener sensorItemViewListener;

    public SensorItemView(Context context) {
        super(context);
    }

    public SensorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The setters below dereference the bound child views, so those fields must already be
     * assigned when this runs. The integer attribute at index 2 is used as an ordinal of
     * PollutionLevel, so a default of 0 picks the first constant and an out-of-range number
     * throws.
     */
    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SensorItemView);
            setPollutionLevel(PollutionLevel.values()[a.getInt(2, 0)]);
            setPollutionText(a.getText(1));
            setSensorTypeImage(ResourcesUtils.getDrawable(getContext(), a, 0));
            setShowPollution(a.getBoolean(3, true));
            setSubtitleText(a.getText(4));
            setTitleText(a.getText(5));
            setValue(a.getInt(7, 0), a.getString(6));
            // TypedArray instances are pooled by Android and must be recycled after reading.
            a.recycle();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_sensor_item;
    }

    /**
     * Invoked by the binding's debounced click listener on the icon; it forwards the type of the
     * sensor last given to setSensor.
     */
    void onSensorTypeImage() {
        if (sensorItemViewListener != null) {
            sensorItemViewListener.onSensorTypeClick(this, zoneSensor.getType());
        }
    }

    ZoneSensor getSensor() {
        return zoneSensor;
    }

    void setSensor(ZoneSensor zoneSensor) {
        this.zoneSensor = zoneSensor;
        notifyDataChanged();
    }

    void setSensorItemViewListener(SensorItemViewListener sensorItemViewListener) {
        this.sensorItemViewListener = sensorItemViewListener;
    }

    /**
     * INVISIBLE keeps each hidden text's layout space, while GONE views are skipped so that an
     * invalid value stays hidden. The two value texts always take opposite states, so exactly one
     * shows the number.
     */
    void setShowPollution(boolean showPollution) {
        this.showPollution = showPollution;
        pollutionText.setVisibility(showPollution ? VISIBLE : INVISIBLE);
        if (valueWithPollutionText.getVisibility() != GONE) valueWithPollutionText.setVisibility(showPollution ? VISIBLE : INVISIBLE);
        if (valueWithoutPollutionText.getVisibility() != GONE) valueWithoutPollutionText.setVisibility(showPollution ? INVISIBLE : VISIBLE);
    }

    /**
     * The pollution color is applied before setValue, so for an invalid value the gray filter set
     * there replaces the pollution tint. The value is truncated toward zero by the cast, e.g. 21.7
     * becomes 21.
     */
    private void notifyDataChanged() {
        setPollutionLevel(zoneSensor.getPollutionLevel());
        setPollutionText(zoneSensor.getText());
        setSensorTypeImage(DataMappingUtils.getDrawableForSensorType(getContext(), zoneSensor.getType()));
        setSubtitleText(zoneSensor.getSubtitle());
        setTitleText(zoneSensor.getTitle());
        setValue((int) zoneSensor.getValue(), zoneSensor.getUnit());
    }

    private void setPollutionLevel(PollutionLevel pollutionLevel) {
        final int pollutionColor = DataMappingUtils.getColorForPollutionLevel(getContext(), pollutionLevel);
        sensorTypeImage.setColorFilter(pollutionColor);
        pollutionText.setTextColor(pollutionColor);
        valueWithPollutionText.setTextColor(pollutionColor);
        valueWithoutPollutionText.setTextColor(pollutionColor);
    }

    private void setPollutionText(CharSequence text) {
        pollutionText.setText(text);
    }

    private void setSensorTypeImage(Drawable drawable) {
        sensorTypeImage.setImageDrawable(drawable);
    }

    private void setSubtitleText(CharSequence text) {
        subtitleText.setText(text);
    }

    private void setTitleText(CharSequence text) {
        titleText.setText(text);
    }

    /**
     * With value 21 and unit "°C" both value texts get "21°C"; only visibility decides which one
     * is seen.
     */
    private void setValue(int value, String unit) {
        if (value == VALUE_INVALID) {
            sensorTypeImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_dark));
            pollutionText.setVisibility(GONE);
            valueWithPollutionText.setVisibility(GONE);
            valueWithoutPollutionText.setVisibility(GONE);
        } else {
            pollutionText.setVisibility(showPollution ? VISIBLE : INVISIBLE);
            final String formattedValue = String.format(Locale.getDefault(), "%d%s", value, unit);
            valueWithPollutionText.setText(formattedValue);
            valueWithoutPollutionText.setText(formattedValue);
            valueWithPollutionText.setVisibility(showPollution ? VISIBLE : INVISIBLE);
            valueWithoutPollutionText.setVisibility(showPollution ? INVISIBLE : VISIBLE);
        }
    }

    interface SensorItemViewListener {

        void onSensorTypeClick(SensorItemView view, SensorType sensorType);
    }
}
