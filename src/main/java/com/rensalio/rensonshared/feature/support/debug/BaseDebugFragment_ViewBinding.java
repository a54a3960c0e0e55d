/*
 * Assigns the recycler_log_files view from the fragment's layout to logFilesRecycler, and clears
 * that field again on unbind.
 */
package com.rensalio.rensonshared.feature.support.debug;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class BaseDebugFragment_ViewBinding implements Unbinder {
    private BaseDebugFragment target;

    public BaseDebugFragment_ViewBinding(BaseDebugFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view found is
        // not a RecyclerView.
        target.logFilesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_log_files, "field 'logFilesRecycler'", RecyclerView.class);
    }

    @Override public void unbind() {
        BaseDebugFragment target = this.target;
        // A second unbind throws because the first one nulled target; clearing the field lets the
        // fragment drop its reference to the destroyed view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logFilesRecycler = null;
    }
}
