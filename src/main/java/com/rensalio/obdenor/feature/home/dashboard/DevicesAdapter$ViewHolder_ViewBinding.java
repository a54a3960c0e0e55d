/*
 * Binds a device row's name text and divider to its view holder and routes a click on the name
 * text to the holder's onNameClick. unbind clears the fields and removes the click listener.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class DevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DevicesAdapter.ViewHolder target;

    /**
     * Kept so unbind can remove the click listener from this view after the holder's nameText
     * field has been cleared.
     */
    private View textNameView;

    public DevicesAdapter$ViewHolder_ViewBinding(final DevicesAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast, so the field and the click listener refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.text_name, "field 'nameText' and method 'onNameClick'");
        target.nameText = Utils.castView(view, R.id.text_name, "field 'nameText'", TextView.class);
        textNameView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onNameClick();
            }
        });
        target.dividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'dividerView'");
    }

    @Override
    public void unbind() {
        DevicesAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.dividerView = null;

        textNameView.setOnClickListener(null);
        textNameView = null;
    }
}
