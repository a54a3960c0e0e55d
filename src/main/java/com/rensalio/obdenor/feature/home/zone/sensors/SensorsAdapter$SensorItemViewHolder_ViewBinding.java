/*
 * Binds a sensor list row holder: the row's SensorItemView is found by id, stored in the holder,
 * and its debounced click calls the holder's onClick. unbind clears the field, removes the
 * listener, and throws if called twice.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SensorsAdapter$SensorItemViewHolder_ViewBinding implements Unbinder {
    private SensorsAdapter.SensorItemViewHolder target;

    private View itemRootView;

    public SensorsAdapter$SensorItemViewHolder_ViewBinding(final SensorsAdapter.SensorItemViewHolder target, View source) {
        this.target = target;

        View view;
        // The same view serves as the field and as the click target, so the whole item reports row
        // clicks.
        view = Utils.findRequiredView(source, R.id.view_sensor_item, "field 'sensorItemView' and method 'onClick'");
        target.sensorItemView = Utils.castView(view, R.id.view_sensor_item, "field 'sensorItemView'", SensorItemView.class);
        itemRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SensorsAdapter.SensorItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sensorItemView = null;

        itemRootView.setOnClickListener(null);
        itemRootView = null;
    }
}
