package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.content.Context;
import android.util.AttributeSet;

import com.rensalio.obdenor.R;
import com.rensalio.obdenor.model.settings.RoomThreshold;
import com.rensalio.rensonshared.widget.SliderPreferenceView;

/**
 * One room's CO2 threshold: the room name, the value in ppm and a slider. The value text follows
 * the drag; the listener is told once, when the touch ends on another value.
 */
public class SensorSetupItemView extends SliderPreferenceView {

    private static final int MAX_CO2_THRESHOLD = 2000;
    private static final int MIN_CO2_THRESHOLD = 400;
    private static final int CO2_THRESHOLD_STEP = 50;

    private RoomThreshold room;
    private SensorSetupItemViewListener sensorSetupItemViewListener;

    public SensorSetupItemView(Context context) {
        super(context);
    }

    public SensorSetupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorSetupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        // The step goes first: the other setters divide by it.
        setStepValue(CO2_THRESHOLD_STEP);
        setMaximumValue(MAX_CO2_THRESHOLD);
        setMinimumValue(MIN_CO2_THRESHOLD);
        setOnValueChangeListener(new ThresholdSliderListener());
    }

    void setRoom(RoomThreshold room) {
        this.room = room;
        setTitleText(room.getRoom().getName());
        setValue(room.getThreshold());
        // The slider rounds to its steps, the text shows the stored value as it is.
        showThreshold(room.getThreshold());
    }

    void setSensorSetupItemViewListener(SensorSetupItemViewListener sensorSetupItemViewListener) {
        this.sensorSetupItemViewListener = sensorSetupItemViewListener;
    }

    private void showThreshold(int threshold) {
        setValueText(getResources().getString(R.string.sensor_setup_threshold_format, threshold));
    }

    private class ThresholdSliderListener implements OnValueChangeListener {
        @Override
        public void onValueChanged(SliderPreferenceView view, int value, boolean fromUser) {
            if (fromUser) showThreshold(value);
        }

        @Override
        public void onStartTrackingTouch(SliderPreferenceView view) {
            //Do nothing
        }

        @Override
        public void onStopTrackingTouch(SliderPreferenceView view) {
            int newValue = getSliderValue();
            if (room != null && newValue != room.getThreshold() && sensorSetupItemViewListener != null) {
                sensorSetupItemViewListener.onSensorThresholdValueChanged(SensorSetupItemView.this, room, newValue);
            }
        }
    }

    public interface SensorSetupItemViewListener {
        /**
         * The room still holds its old threshold; newValue is the one picked.
         */
        void onSensorThresholdValueChanged(SensorSetupItemView view, RoomThreshold room, int newValue);
    }
}
