/*
 * Lists FAQ sections, with each row holding a FAQSectionView that shows one section's label and
 * items. setSections replaces the whole list and redraws every row, and onBindViewHolder hands the
 * section at each position to its row. Item clicks from any row pass through that row's forwarding
 * listener to the single listener set on this adapter.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;
import com.obdenor.rensonlib.FaqItem;
import com.obdenor.rensonlib.FaqSection;

import java.util.Collection;
import java.util.List;

class FAQSectionsAdapter extends RecyclerView.Adapter<FAQSectionsAdapter.FAQSectionViewHolder> {

    static class FAQSectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_faq_section)
        FAQSectionView faqSectionView;

        /**
         * The listener is attached once, when the holder is created, and the row view keeps it
         * across every rebind.
         */
        private FAQSectionViewHolder(View itemView, FAQItemsAdapter.FAQItemViewListener faqItemViewListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            faqSectionView.setFaqItemViewListener(faqItemViewListener);
        }
    }

    private final Context context;
    /**
     * Stays null until setSections is first called.
     */
    private List<FaqSection> sections;
    private FAQItemsAdapter.FAQItemViewListener faqItemViewListener;

    FAQSectionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(sections);
    }

    @Override
    public void onBindViewHolder(FAQSectionViewHolder holder, int position) {
        holder.faqSectionView.setFaqSection(getFaqSection(position));
    }

    @Override
    public FAQSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while false leaves attaching the row to the
        // RecyclerView.
        return new FAQSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_faq_sections, parent, false), new FAQItemListener());
    }

    void setFaqItemViewListener(FAQItemsAdapter.FAQItemViewListener faqItemViewListener) {
        this.faqItemViewListener = faqItemViewListener;
    }

    void setSections(Collection<FaqSection> sections) {
        this.sections = CollectionUtils.asList(sections);
        // This is a full refresh: every row is rebound and no per-item change events are sent.
        notifyDataSetChanged();
    }

    private FaqSection getFaqSection(int position) {
        return sections.get(position);
    }

    private class FAQItemListener implements FAQItemsAdapter.FAQItemViewListener {
        @Override
        public void onFAQItemClick(FAQItemView view, FaqItem faqItem) {
            // The listener is read at click time, so one set after rows already exist still gets
            // clicks; while it is null, clicks are dropped.
            if (faqItemViewListener != null) {
                faqItemViewListener.onFAQItemClick(view, faqItem);
            }
        }
    }

}
