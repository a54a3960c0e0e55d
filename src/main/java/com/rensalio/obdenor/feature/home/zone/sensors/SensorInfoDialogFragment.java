/*
 * Shows a dialog describing one sensor type. The title, icon and description text come from
 * DataMappingUtils for the type named by sensorTypeEnumName. The colored bar is configured from
 * the tick arguments, or hidden when none were given. Argument fields are filled by
 * SensorInfoDialogFragmentBuilder.injectArguments and view fields by the view binding. Both must
 * run before onContentViewCreated.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.mvp.fragment.dialog.BaseDialogFragment;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.SensorType;
import com.obdenor.rensonlib.Tick;

import java.util.Collection;

public class SensorInfoDialogFragment extends BaseDialogFragment {

    String sensorTypeEnumName;

    Collection<Tick> ticks;

    int minValue;

    int maxValue;

    String unit;

    TextView titleText;

    TextView descriptionText;

    ImageView titleImageView;

    SensorColoredBarView sensorColoredBarView;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sensor_info;
    }

    @Override
    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        // valueOf throws IllegalArgumentException if the stored name matches no SensorType
        // constant.
        SensorType sensorType = SensorType.valueOf(sensorTypeEnumName);

        titleText.setText(DataMappingUtils.getTitleResourceForSensorType(sensorType));
        titleImageView.setImageResource(DataMappingUtils.getDrawableResourceForSensorType(sensorType));
        descriptionText.setText(DataMappingUtils.getInfoResourceForSensorType(sensorType));

        layoutTicks();
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        // Removes the window title. Android requires requestWindowFeature to run before content is
        // added, which is why it is called when the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    void onOk() {
        dismiss();
    }

    /**
     * Without ticks the bar is removed from layout entirely. Otherwise the bounds and unit are set
     * before the ticks, and each setter posts its own redraw.
     */
    private void layoutTicks() {
        if (ticks == null) {
            sensorColoredBarView.setVisibility(View.GONE);
        } else {
            sensorColoredBarView.setMaxValue(maxValue);
            sensorColoredBarView.setMinValue(minValue);
            sensorColoredBarView.setUnit(unit);
            sensorColoredBarView.setTicks(ticks);
        }
    }
}
