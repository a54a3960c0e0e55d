/*
 * Shows a zone's sensor list under a header with a last-measurement label and a manual-mode
 * button. init builds the RecyclerView with a vertical layout, a SensorsAdapter and colored
 * dividers; setSensors passes data to that adapter. Clicks on a row or its icon travel from the
 * row view through the adapter's listener to SensorItemListener here, which drops the row view and
 * forwards the sensor or type to the outer SensorsViewListener. Demo mode forces the manual-mode
 * button to be visible and enabled.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DemoUtils;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.ZoneSensor;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class ZoneSensorsView extends BaseFrameLayout {

    private static final float ALPHA_DEVICE_UNAVAILABLE = 0.3f;

    View headerView;
    TextView lastMeasurementsLabel;
    ImageView manualModeImage;
    RecyclerView sensorsRecycler;

    private SensorsAdapter sensorsAdapter;

    private SensorsViewListener sensorsViewListener;

    public ZoneSensorsView(Context context) {
        super(context);
    }

    public ZoneSensorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneSensorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        setupSensorsRecycler();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_zone_sensors;
    }

    public void setSensorsViewListener(SensorsViewListener sensorsViewListener) {
        this.sensorsViewListener = sensorsViewListener;
    }

    /**
     * View heights are 0 until the first layout pass, so callers get the real value only after
     * layout.
     */
    public int getHeaderHeight() {
        return headerView.getHeight();
    }

    /**
     * The gap is truncated to whole minutes: 59 seconds gives 0 and the "less" text, 90 seconds
     * gives 1, and 5 minutes fills 5 into the format string. A timestamp in the future gives 0 or
     * a negative count.
     */
    public void setLastMeasurement(long timestamp) {
        final long minuteGap = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timestamp);
        if (minuteGap == 0) {
            lastMeasurementsLabel.setText(R.string.label_zone_last_measurement_less);
        } else if (minuteGap == 1) {
            lastMeasurementsLabel.setText(R.string.label_zone_last_measurement_one);
        } else {
            lastMeasurementsLabel.setText(getResources().getString(R.string.label_zone_last_measurement_more, minuteGap));
        }
    }

    /**
     * The alpha is read back from isEnabled, so demo mode also keeps the button fully opaque.
     */
    public void setManualModeActionEnabled(boolean enabled) {
        manualModeImage.setEnabled(enabled || DemoUtils.isDemoModeActive(getContext()));
        manualModeImage.setAlpha(manualModeImage.isEnabled() ? 1.0f : ALPHA_DEVICE_UNAVAILABLE);
    }

    public void setManualModeActionVisible(boolean visible) {
        manualModeImage.setVisibility(visible || DemoUtils.isDemoModeActive(getContext()) ? VISIBLE : GONE);
    }

    public void setSensors(Collection<ZoneSensor> sensors) {
        sensorsAdapter.setSensors(sensors);
    }

    /**
     * Called from init, so the recycler field must already be bound and setSensors only works
     * after construction.
     */
    private void setupSensorsRecycler() {
        sensorsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sensorsAdapter = new SensorsAdapter(getContext());
        sensorsAdapter.setSensorItemViewListener(new SensorItemListener());
        sensorsRecycler.setAdapter(sensorsAdapter);

        final ColorDividerItemDecoration dividerItemDecoration =
                new ColorDividerItemDecoration(ContextCompat.getColor(getContext(), R.color.colorBackground),
                        getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        sensorsRecycler.addItemDecoration(dividerItemDecoration);
    }

    public interface SensorsViewListener {

        void onSensorTypeClick(SensorType sensorType);

        void onZoneSensorClick(ZoneSensor zoneSensor);
    }

    /**
     * Receives both click kinds from SensorsAdapter and forwards them only when an outer listener
     * is set.
     */
    private class SensorItemListener implements SensorsAdapter.SensorItemViewListener {

        @Override
        public void onSensorTypeClick(SensorItemView sensorItemView, SensorType sensorType) {
            if (sensorsViewListener != null) {
                sensorsViewListener.onSensorTypeClick(sensorType);
            }
        }

        @Override
        public void onSensorClick(SensorItemView sensorItemView, ZoneSensor zoneSensor) {
            if (sensorsViewListener != null) {
                sensorsViewListener.onZoneSensorClick(zoneSensor);
            }
        }
    }
}
