/*
 * Shows FAQ sections in a vertical list and reports the chosen question to the host activity.
 * Setup creates the sections adapter before the presenter is asked to load, because the presenter
 * calls showSections straight away and that call writes into the adapter. Item clicks delivered to
 * FAQItemListener, which is handed to the sections adapter, go on to FAQViewListener. That
 * listener is a no-op from detach until the next attach.
 */
package com.rensalio.rensonshared.feature.support.faq;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.rensonshared.R;
import com.obdenor.rensonlib.FaqItem;
import com.obdenor.rensonlib.FaqSection;

import java.util.Collection;

public abstract class BaseFAQFragment<P extends BaseFAQPresenter> extends BaseMvpFragment<FAQView, P> implements FAQView {

    /**
     * No-op listener used while no host is attached, so a selection after onDetach goes nowhere.
     */
    private static FAQViewListener dummyViewListener = new FAQViewListener() {
        public void selectQuestion(FaqItem faqItem) { /* intentionally empty */ }
    };

    RecyclerView faqRecycler;

    private FAQViewListener faqViewListener = dummyViewListener;

    private FAQSectionsAdapter faqSectionsAdapter;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement FAQViewListener, or this cast throws ClassCastException.
        faqViewListener = (FAQViewListener) context;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFaqRecycler();
        presenter.loadQuestions();
    }

    @Override public void onDetach() {
        super.onDetach();
        faqViewListener = dummyViewListener;
    }

    @Override public final int getLayoutRes() {
        return R.layout.fragment_faq;
    }

    // region MVP implementation

    @Override public final void showSections(Collection<FaqSection> sections) {
        faqSectionsAdapter.setSections(sections);
    }

    // endregion MVP implementation

    private void setupFaqRecycler() {
        faqRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Fixed size lets section updates skip re-measuring the recycler itself.
        faqRecycler.setHasFixedSize(true);

        faqSectionsAdapter = new FAQSectionsAdapter(getContext());
        faqSectionsAdapter.setFaqItemViewListener(new FAQItemListener());
        faqRecycler.setAdapter(faqSectionsAdapter);
    }

    private class FAQItemListener implements FAQItemsAdapter.FAQItemViewListener {
        public void onFAQItemClick(FAQItemView view, FaqItem faqItem) {
            faqViewListener.selectQuestion(faqItem);
        }
    }

    public interface FAQViewListener {
        void selectQuestion(FaqItem faqItem);
    }
}
