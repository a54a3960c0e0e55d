/*
 * Binds the fragment's zoneTypesRecycler field to the R.id.recycler_zone_types view on
 * construction and clears it again on unbind. The lookup fails if the layout lacks that view or it
 * is not a RecyclerView.
 */
package com.rensalio.obdenor.feature.base.configurezones.icon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class ConfigureZoneIconFragment_ViewBinding implements Unbinder {

    private ConfigureZoneIconFragment target;

    public ConfigureZoneIconFragment_ViewBinding(ConfigureZoneIconFragment target, View source) {
        this.target = target;
        target.zoneTypesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_zone_types, "field 'zoneTypesRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfigureZoneIconFragment target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.zoneTypesRecycler = null;
    }
}
