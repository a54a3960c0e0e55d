/*
 * Binds an ItemViewHolder's row views to its fields when constructed, and clears those fields
 * again on unbind. The holder is the binding's only state, so unbind works once; a second call
 * finds it null and throws IllegalStateException.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class DevicesUnlinkAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private DevicesUnlinkAdapter.ItemViewHolder target;

    public DevicesUnlinkAdapter$ItemViewHolder_ViewBinding(DevicesUnlinkAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from source, so a row layout lacking either view
        // fails when the holder is built rather than on first use.
        target.simpleItemView = Utils.findRequiredViewAsType(source, R.id.view_simple_item, "field 'simpleItemView'", SimpleItemView.class);
        target.backgroundView = Utils.findRequiredView(source, R.id.view_background, "field 'backgroundView'");
    }

    @Override
    public void unbind() {
        DevicesUnlinkAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleItemView = null;
        target.backgroundView = null;
    }
}
