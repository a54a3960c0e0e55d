/*
 * Binds the FAQSectionView inside a section row to its view holder's field and clears it on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class FAQSectionsAdapter$FAQSectionViewHolder_ViewBinding implements Unbinder {

    private FAQSectionsAdapter.FAQSectionViewHolder target;

    @UiThread
    public FAQSectionsAdapter$FAQSectionViewHolder_ViewBinding(FAQSectionsAdapter.FAQSectionViewHolder target, View view) {
        this.target = target;
        // The row layout recycler_item_faq_sections must contain R.id.view_faq_section as a
        // FAQSectionView, or this lookup throws.
        target.faqSectionView = Utils.findRequiredViewAsType(view, R.id.view_faq_section, "field 'faqSectionView'", FAQSectionView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FAQSectionsAdapter.FAQSectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqSectionView = null;
    }

}
