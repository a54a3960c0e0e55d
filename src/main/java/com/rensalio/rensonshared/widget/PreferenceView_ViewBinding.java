/*
 * Binds PreferenceView's title and value text fields to the child views with the matching ids in
 * source, which defaults to the view itself, and clears them on unbind. Subclass bindings extend
 * this one.
 */
package com.rensalio.rensonshared.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class PreferenceView_ViewBinding implements Unbinder {
    private PreferenceView target;

    public PreferenceView_ViewBinding(PreferenceView target) {
        this(target, target);
    }

    public PreferenceView_ViewBinding(PreferenceView target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.valueText = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'valueText'", TextView.class);
    }

    @Override
    public void unbind() {
        PreferenceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        this.target = null;

        target.titleText = null;
        target.valueText = null;
    }
}
