/*
 * Feeds the view one FAQ entry: the question text first, then its answer.
 */
package com.rensalio.rensonshared.feature.support.question;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.FaqItem;

public abstract class BaseQuestionPresenter extends BaseMvpPresenter<QuestionView> {

    protected BaseQuestionPresenter() {
        super(QuestionView.class);
    }

    /**
     * Needs an attached view and a non-null faqItem.
     */
    void loadFaqItem(FaqItem faqItem) {
        getView().showQuestion(faqItem.getQuestion());
        getView().showAnswer(faqItem.getAnswer());
    }
}
