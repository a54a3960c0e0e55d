/*
 * Binds the zone details fragment to its layout. It looks up the icon preference, name preference
 * and identify-zone views and stores the first two on the fragment. It sends clicks on the icon
 * and identify-zone views to onChangeIcon and onIdentifyZone through debouncing listeners. unbind
 * undoes this once and clears every reference it set.
 */
package com.rensalio.obdenor.feature.base.configurezones.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.widget.EditablePreferenceView;
import com.rensalio.rensonshared.widget.ImagePreferenceView;

public class ConfigureZoneDetailsFragment_ViewBinding implements Unbinder {

    private ConfigureZoneDetailsFragment target;
    private View view2131296861;
    private View view2131296862;

    @UiThread
    public ConfigureZoneDetailsFragment_ViewBinding(final ConfigureZoneDetailsFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field and the method if the layout lacks this view; the
        // same view serves as both the field and the click source.
        final View view = Utils.findRequiredView(source, R.id.view_icon_preference, "field 'iconPreferenceView' and method 'onChangeIcon'");
        target.iconPreferenceView = Utils.castView(view, R.id.view_icon_preference, "field 'iconPreferenceView'", ImagePreferenceView.class);
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onChangeIcon();
            }
        });
        target.namePreferenceView = Utils.findRequiredViewAsType(source, R.id.view_name_preference, "field 'namePreferenceView'", EditablePreferenceView.class);

        // This view is needed only for its click handler, so no field is set on the fragment.
        final View view1 = Utils.findRequiredView(source, R.id.view_identify_zone, "method 'onIdentifyZone'");
        view2131296862 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onIdentifyZone();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        final ConfigureZoneDetailsFragment target = this.target;
        // A second unbind fails here, because the first one clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iconPreferenceView = null;
        target.namePreferenceView = null;

        // Removing the listeners stops these views from calling into the fragment after unbinding.
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
    }
}
