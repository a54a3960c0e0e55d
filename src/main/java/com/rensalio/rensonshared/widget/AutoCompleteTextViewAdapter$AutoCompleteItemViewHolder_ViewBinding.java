/*
 * Fills the row holder's simpleItemView from the row view, and clears it again on unbind, which
 * throws if called a second time.
 */
package com.rensalio.rensonshared.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class AutoCompleteTextViewAdapter$AutoCompleteItemViewHolder_ViewBinding implements Unbinder {

    private AutoCompleteTextViewAdapter.AutoCompleteItemViewHolder target;

    public AutoCompleteTextViewAdapter$AutoCompleteItemViewHolder_ViewBinding(AutoCompleteTextViewAdapter.AutoCompleteItemViewHolder target, View source) {
        this.target = target;

        // Fails if the row layout lacks this id or if the view found there is not a
        // SimpleItemView.
        target.simpleItemView = Utils.findRequiredViewAsType(source, R.id.view_simple_item, "field 'simpleItemView'", SimpleItemView.class);
    }

    @Override
    public void unbind() {
        AutoCompleteTextViewAdapter.AutoCompleteItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleItemView = null;
    }
}
