/*
 * Uses ButterKnife to look up the label and item-list views of a FAQSectionView, assign them to
 * its fields, and clear them again on unbind.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class FAQSectionView_ViewBinding implements Unbinder {

    private FAQSectionView target;

    @UiThread
    public FAQSectionView_ViewBinding(FAQSectionView target) {
        // The view itself serves as both the target and the root for the lookups.
        this(target, target);
    }

    @UiThread
    public FAQSectionView_ViewBinding(FAQSectionView target, View view) {
        this.target = target;
        // Throws if view_faq_section lacks R.id.text_label as a TextView or R.id.recycler_items as
        // a RecyclerView.
        target.labelText = Utils.findRequiredViewAsType(view, R.id.text_label, "field 'labelText'", TextView.class);
        target.itemsRecycler = Utils.findRequiredViewAsType(view, R.id.recycler_items, "field 'itemsRecycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FAQSectionView target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelText = null;
        target.itemsRecycler = null;
    }

}
