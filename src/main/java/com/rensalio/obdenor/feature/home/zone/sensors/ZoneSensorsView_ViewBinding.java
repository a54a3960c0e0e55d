/*
 * Assigns ZoneSensorsView's header, last-measurement label, manual-mode image and recycler fields
 * from the layout by id, and unbind sets them back to null. No click listeners are bound here.
 */
package com.rensalio.obdenor.feature.home.zone.sensors;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ZoneSensorsView_ViewBinding implements Unbinder {
    private ZoneSensorsView target;

    public ZoneSensorsView_ViewBinding(ZoneSensorsView target) {
        this(target, target);
    }

    public ZoneSensorsView_ViewBinding(ZoneSensorsView target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing, and the typed ones also check the
        // view class.
        target.headerView = Utils.findRequiredView(source, R.id.view_header, "field 'headerView'");
        target.lastMeasurementsLabel = Utils.findRequiredViewAsType(source, R.id.label_last_measurement, "field 'lastMeasurementsLabel'", TextView.class);
        target.manualModeImage = Utils.findRequiredViewAsType(source, R.id.image_manual_mode, "field 'manualModeImage'", ImageView.class);
        target.sensorsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_sensors, "field 'sensorsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZoneSensorsView target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.lastMeasurementsLabel = null;
        target.manualModeImage = null;
        target.sensorsRecycler = null;
    }
}
