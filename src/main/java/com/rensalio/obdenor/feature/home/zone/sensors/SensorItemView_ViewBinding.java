/*
 * Connects a SensorItemView's package-private fields to the children of its inflated layout by id,
 * and makes a debounced click on the sensor-type icon call onSensorTypeImage. unbind clears those
 * fields and removes the click listener; a second unbind throws IllegalStateException.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SensorItemView_ViewBinding implements Unbinder {
    private SensorItemView target;

    private View sensorTypeView;

    /**
     * Uses the view itself as the tree searched for the children.
     */
    public SensorItemView_ViewBinding(SensorItemView target) {
        this(target, target);
    }

    public SensorItemView_ViewBinding(final SensorItemView target, View source) {
        this.target = target;

        View view;
        target.pollutionText = Utils.findRequiredViewAsType(source, R.id.text_pollution, "field 'pollutionText'", TextView.class);
        // The required lookup fails with an exception naming the field and method when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.image_sensor_type, "field 'sensorTypeImage' and method 'onSensorTypeImage'");
        target.sensorTypeImage = Utils.castView(view, R.id.image_sensor_type, "field 'sensorTypeImage'", ImageView.class);
        // Kept so that unbind can detach the click listener it sets next.
        sensorTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSensorTypeImage();
            }
        });
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.valueWithPollutionText = Utils.findRequiredViewAsType(source, R.id.text_value_with_pollution, "field 'valueWithPollutionText'", TextView.class);
        target.valueWithoutPollutionText = Utils.findRequiredViewAsType(source, R.id.text_value_without_pollution, "field 'valueWithoutPollutionText'", TextView.class);
    }

    @Override
    public void unbind() {
        SensorItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.pollutionText = null;
        target.sensorTypeImage = null;
        target.subtitleText = null;
        target.titleText = null;
        target.valueWithPollutionText = null;
        target.valueWithoutPollutionText = null;

        sensorTypeView.setOnClickListener(null);
        sensorTypeView = null;
    }
}
