/*
 * Feeds FAQ items to a RecyclerView, one FAQItemView per row, and passes row clicks outward. Each
 * holder wraps an inner FAQItemListener that checks the adapter's outer listener at click time, so
 * a listener set after holders exist still receives clicks, and a click with none set is dropped.
 * setItems swaps in a whole new list and redraws every row.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;
import com.obdenor.rensonlib.FaqItem;

import java.util.Collection;
import java.util.List;

class FAQItemsAdapter extends RecyclerView.Adapter<FAQItemsAdapter.FAQItemViewHolder> {

    private final Context context;

    private List<FaqItem> faqItems;
    private FAQItemViewListener faqItemViewListener;

    FAQItemsAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        // faqItems is null until setItems is first called; the count is what
        // CollectionUtils.getSize gives for it.
        return CollectionUtils.getSize(faqItems);
    }

    @Override public void onBindViewHolder(FAQItemViewHolder holder, int position) {
        holder.faqItemView.setFaqItem(getFaqItem(position));
    }

    @Override public FAQItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_item_faq_items, parent, false);
        // The row is inflated without attaching, since the RecyclerView adds it itself; every
        // holder gets a fresh inner listener tied to this adapter.
        return new FAQItemViewHolder(itemView, new FAQItemListener());
    }

    void setFaqItemViewListener(FAQItemViewListener faqItemViewListener) {
        this.faqItemViewListener = faqItemViewListener;
    }

    void setItems(Collection<FaqItem> items) {
        // The previous list is discarded, and notifyDataSetChanged rebinds all rows without item
        // animations.
        faqItems = CollectionUtils.asList(items);
        notifyDataSetChanged();
    }

    private FaqItem getFaqItem(int position) {
        // Positions from the RecyclerView stay within 0 to getItemCount() - 1.
        return faqItems.get(position);
    }

    static class FAQItemViewHolder extends RecyclerView.ViewHolder {

        FAQItemView faqItemView;

        private final FAQItemViewListener faqItemViewListener;

        private FAQItemViewHolder(View itemView, FAQItemViewListener faqItemViewListener) {
            super(itemView);
            this.faqItemViewListener = faqItemViewListener;
            // The listener is stored before the binding attaches the row's click handler, so
            // onClick always finds it set.
            ButterKnife.bind(this, itemView);
        }

        void onClick(View view) {
            // The item comes from the row view, so it is whatever onBindViewHolder last set on
            // this recycled holder.
            faqItemViewListener.onFAQItemClick(faqItemView, faqItemView.getFaqItem());
        }
    }

    private class FAQItemListener implements FAQItemViewListener {
        public void onFAQItemClick(FAQItemView view, FaqItem faqItem) {
            if (faqItemViewListener != null) {
                faqItemViewListener.onFAQItemClick(view, faqItem);
            }
        }
    }

    interface FAQItemViewListener {
        void onFAQItemClick(FAQItemView view, FaqItem faqItem);
    }
}
