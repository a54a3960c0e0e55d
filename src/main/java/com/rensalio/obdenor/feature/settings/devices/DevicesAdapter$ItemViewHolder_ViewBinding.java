/*
 * Binds one device row for ButterKnife: it finds the SimpleItemView, stores it on the holder and
 * routes taps on it to onDeviceClick. unbind() reverses both steps so the holder no longer points
 * at the view.
 */
package com.rensalio.obdenor.feature.settings.devices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class DevicesAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private DevicesAdapter.ItemViewHolder target;

    private View viewSimpleItem;

    public DevicesAdapter$ItemViewHolder_ViewBinding(final DevicesAdapter.ItemViewHolder target,
                                                     View source) {
        this.target = target;

        View view;
        // Throws if the row layout lacks this id; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.view_simple_item, "field 'simpleItemView' and method 'onDeviceClick'");
        target.simpleItemView = Utils.castView(view, R.id.view_simple_item, "field 'simpleItemView'", SimpleItemView.class);
        viewSimpleItem = view;
        // DebouncingOnClickListener ignores taps that arrive before its reset runs, so a fast
        // double tap calls onDeviceClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onDeviceClick();
            }
        });
    }

    @Override
    public void unbind() {
        DevicesAdapter.ItemViewHolder target = this.target;
        // A second unbind() throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleItemView = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        viewSimpleItem.setOnClickListener(null);
        viewSimpleItem = null;
    }
}
