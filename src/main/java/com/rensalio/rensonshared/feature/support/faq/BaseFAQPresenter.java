/*
 * Hands the FAQ sections that a subclass supplies to the attached FAQView in one step.
 */
package com.rensalio.rensonshared.feature.support.faq;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.FaqSection;

import java.util.Collection;

public abstract class BaseFAQPresenter extends BaseMvpPresenter<FAQView> {

    protected BaseFAQPresenter() {
        super(FAQView.class);
    }

    void loadQuestions() {
        // getFaqSections is called again on each load, so each subclass decides whether to rebuild
        // its sections or reuse them.
        getView().showSections(getFaqSections());
    }

    protected abstract Collection<FaqSection> getFaqSections();
}
