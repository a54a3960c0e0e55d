/*
 * Binds an item row's SimpleItemView to the holder and routes clicks on that view to the holder's
 * onTypeClick. unbind detaches the click listener and clears both references.
 */
package com.rensalio.obdenor.feature.base.configurezones.icon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.SimpleItemView;

public class ZoneTypesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ZoneTypesAdapter.ItemViewHolder target;

    private View simpleItemViewClickable;

    public ZoneTypesAdapter$ItemViewHolder_ViewBinding(final ZoneTypesAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        // The same view is both the bound field and the click target, so the lookup must succeed
        // and the view must be a SimpleItemView.
        view = Utils.findRequiredView(source, R.id.view_simple_item, "field 'simpleItemView' and method 'onTypeClick'");
        target.simpleItemView = Utils.castView(view, R.id.view_simple_item, "field 'simpleItemView'", SimpleItemView.class);
        simpleItemViewClickable = view;
        // The debouncing listener filters rapid repeat clicks before they reach onTypeClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTypeClick();
            }
        });
    }

    @Override
    public void unbind() {
        ZoneTypesAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.simpleItemView = null;
        simpleItemViewClickable.setOnClickListener(null);
        simpleItemViewClickable = null;
    }
}
