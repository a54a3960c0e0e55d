/*
 * Finds the question TextView inside FAQItemView, assigns it to questionText, and clears it on
 * unbind.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class FAQItemView_ViewBinding implements Unbinder {
    private FAQItemView target;

    public FAQItemView_ViewBinding(FAQItemView target) {
        // Uses the view itself as the root when searching for its child TextView.
        this(target, target);
    }

    public FAQItemView_ViewBinding(FAQItemView target, View source) {
        this.target = target;

        target.questionText = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'questionText'", TextView.class);
    }

    @Override public void unbind() {
        FAQItemView target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionText = null;
    }
}
