/*
 * Looks up the row's title and size TextViews and assigns them to the fields of LogFileItemView,
 * then releases both on unbind.
 */
package com.rensalio.rensonshared.feature.support.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class LogFileItemView_ViewBinding implements Unbinder {
    private LogFileItemView target;

    public LogFileItemView_ViewBinding(LogFileItemView target) {
        // The single-argument form searches inside the target view itself, which fits a custom
        // view that inflates its own children.
        this(target, target);
    }

    public LogFileItemView_ViewBinding(LogFileItemView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout or is not a TextView.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.sizeText = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'sizeText'", TextView.class);
    }

    @Override public void unbind() {
        LogFileItemView target = this.target;
        // Unbinding twice throws because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.sizeText = null;
    }
}
