/*
 * Shows one FAQ section as a title above a vertical list of its items, with coloured dividers
 * between the rows. The list and its adapter are built once in init, so the bound labelText and
 * itemsRecycler must already be set by then. Each later setFaqSection pushes the section's label
 * and items into them. Item clicks travel from the item adapter through an inner forwarding
 * listener to whatever listener was last set on this view.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.widget.ColorDividerItemDecoration;
import com.obdenor.rensonlib.FaqItem;
import com.obdenor.rensonlib.FaqSection;

public class FAQSectionView extends BaseFrameLayout {

    /**
     * Assigned by FAQSectionView_ViewBinding from R.id.text_label, and cleared to null again on
     * unbind.
     */
    TextView labelText;
    RecyclerView itemsRecycler;

    private FAQItemsAdapter faqItemsAdapter;
    private FAQItemsAdapter.FAQItemViewListener faqItemViewListener;
    private FaqSection faqSection;

    public FAQSectionView(Context context) {
        super(context);
    }

    public FAQSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FAQSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_faq_section;
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        setupItemsRecycler();
    }

    void setFaqItemViewListener(FAQItemsAdapter.FAQItemViewListener faqItemViewListener) {
        this.faqItemViewListener = faqItemViewListener;
    }

    void setFaqSection(FaqSection faqSection) {
        this.faqSection = faqSection;
        notifyDataChanged();
    }

    /**
     * Requires a non-null section and runs on every setFaqSection, so a recycled view switches to
     * the new section's label and items.
     */
    private void notifyDataChanged() {
        labelText.setText(faqSection.getLabel());
        faqItemsAdapter.setItems(faqSection.getItems());
    }

    private void setupItemsRecycler() {
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This list sits inside the rows of the sections list, so scrolling is left to that
        // enclosing list.
        itemsRecycler.setNestedScrollingEnabled(false);
        faqItemsAdapter = new FAQItemsAdapter(getContext());
        // The adapter keeps this fixed forwarding listener, so the outer listener can be set or
        // replaced later without touching the adapter.
        faqItemsAdapter.setFaqItemViewListener(new FAQItemListener());
        itemsRecycler.setAdapter(faqItemsAdapter);
        ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration(
                ContextCompat.getColor(getContext(), R.color.colorBackgroundDark),
                getResources().getDimensionPixelSize(R.dimen.recycler_divider_height));
        dividerItemDecoration.setDrawExteriorDividers(false);
        // Converts 16 dp to pixels for the divider's start inset; at density 2.0 this gives 32 px,
        // and the int cast drops any fraction.
        dividerItemDecoration.setPaddingStart((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        itemsRecycler.addItemDecoration(dividerItemDecoration);
    }

    private class FAQItemListener implements FAQItemsAdapter.FAQItemViewListener {
        @Override
        public void onFAQItemClick(FAQItemView view, FaqItem faqItem) {
            // The listener is read at click time, so clicks that arrive before
            // setFaqItemViewListener is called are dropped.
            if (faqItemViewListener != null) {
                faqItemViewListener.onFAQItemClick(view, faqItem);
            }
        }
    }

}
