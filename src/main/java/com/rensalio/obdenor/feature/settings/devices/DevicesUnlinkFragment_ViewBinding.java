/*
 * Finds the fragment's device RecyclerView in the inflated view when constructed and clears the
 * field on unbind. The id must exist in source or construction throws; unbind works once and then
 * throws IllegalStateException, because the stored target has been set to null.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class DevicesUnlinkFragment_ViewBinding implements Unbinder {
    private DevicesUnlinkFragment target;

    public DevicesUnlinkFragment_ViewBinding(DevicesUnlinkFragment target, View source) {
        this.target = target;

        target.devicesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_devices, "field 'devicesRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DevicesUnlinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.devicesRecycler = null;
    }
}
