/*
 * ButterKnife binding for SensorSetupFragment: the constructor looks up the RecyclerView with id
 * recycler_sensor_setup under the given view and puts it in sensorSetupRecycler, and unbind clears
 * it again.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SensorSetupFragment_ViewBinding implements Unbinder {

    private SensorSetupFragment target;

    public SensorSetupFragment_ViewBinding(SensorSetupFragment target, View source) {
        this.target = target;
        target.sensorSetupRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_sensor_setup, "field 'sensorSetupRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SensorSetupFragment target = this.target;
        // A second unbind throws, as the first has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sensorSetupRecycler = null;
    }
}
