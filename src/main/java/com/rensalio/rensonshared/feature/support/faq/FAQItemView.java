/*
 * A row that shows the question text of one FaqItem, inflated from view_faq_item, and that keeps
 * the item so click handlers can read it back.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.obdenor.rensonlib.FaqItem;

public class FAQItemView extends BaseFrameLayout {

    TextView questionText;

    private FaqItem faqItem;

    public FAQItemView(Context context) {
        super(context);
    }

    public FAQItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FAQItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutRes() {
        return R.layout.view_faq_item;
    }

    FaqItem getFaqItem() {
        return faqItem;
    }

    /**
     * Updates the text at once, so questionText must be bound before the first call and faqItem
     * must not be null.
     */
    void setFaqItem(FaqItem faqItem) {
        this.faqItem = faqItem;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        // Only the question is displayed; the rest of the item is reached through getFaqItem.
        questionText.setText(faqItem.getQuestion());
    }
}
