/*
 * Binds the holder's FAQItemView from the row layout and sends taps on the whole row to the
 * holder's onClick.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class FAQItemsAdapter$FAQItemViewHolder_ViewBinding implements Unbinder {
    private FAQItemsAdapter.FAQItemViewHolder target;

    private View viewSource;

    public FAQItemsAdapter$FAQItemViewHolder_ViewBinding(final FAQItemsAdapter.FAQItemViewHolder target, View source) {
        this.target = target;

        // Throws if view_faq_item is missing from the row or is not an FAQItemView.
        target.faqItemView = Utils.findRequiredViewAsType(source, R.id.view_faq_item, "field 'faqItemView'", FAQItemView.class);
        viewSource = source;
        // The click listener is attached to the whole item view
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // The view passed on is the whole row rather than faqItemView; the holder ignores
                // it and reads faqItemView instead.
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind() {
        FAQItemsAdapter.FAQItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqItemView = null;

        // Detaching the listener from the row keeps later taps from calling a holder whose field
        // has been cleared.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
