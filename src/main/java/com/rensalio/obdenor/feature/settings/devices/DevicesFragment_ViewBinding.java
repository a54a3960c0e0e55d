/*
 * Connects DevicesFragment to its layout for ButterKnife. The RecyclerView is looked up by id and
 * stored in the fragment, and taps on the add button call onAddDevice. unbind() clears both.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class DevicesFragment_ViewBinding implements Unbinder {

    private DevicesFragment target;

    private View viewButtonAdd;

    public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.devicesRecycler = Utils.findRequiredViewAsType(
                source,
                R.id.recycler_devices,
                "field 'devicesRecycler'",
                RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_add, "method 'onAddDevice'");
        viewButtonAdd = view;
        // Debounced, so a rapid double tap on the add button calls onAddDevice only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onAddDevice();
            }
        });
    }

    @Override
    public void unbind() {
        DevicesFragment target = this.target;
        // Clearing target first makes a repeated unbind() throw instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.devicesRecycler = null;

        viewButtonAdd.setOnClickListener(null);
        viewButtonAdd = null;
    }
}
