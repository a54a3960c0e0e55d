/*
 * Assigns recycler_faq from the fragment's layout to faqRecycler and nulls that field on unbind.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class BaseFAQFragment_ViewBinding implements Unbinder {
    private BaseFAQFragment target;

    public BaseFAQFragment_ViewBinding(BaseFAQFragment target, View source) {
        this.target = target;

        target.faqRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_faq, "field 'faqRecycler'", RecyclerView.class);
    }

    @Override public void unbind() {
        BaseFAQFragment target = this.target;
        // A repeated unbind throws, since the first call cleared target; nulling the field drops
        // the fragment's hold on the destroyed view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqRecycler = null;
    }
}
