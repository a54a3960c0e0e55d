/*
 * Shows one FAQ entry as a card. The caller sets faqItem; once the view exists, the presenter
 * reads it and calls back showQuestion and showAnswer, which fill the two text views. The card
 * settings are final, so subclasses only choose the presenter type.
 */
package com.rensalio.rensonshared.feature.support.question;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.card.BaseMvpCardFragment;
import com.obdenor.rensonlib.FaqItem;

import ru.noties.markwon.Markwon;

public abstract class BaseQuestionFragment<P extends BaseQuestionPresenter> extends BaseMvpCardFragment<QuestionView, P> implements QuestionView {

    /**
     * Must be set before onViewCreated runs, because loadFaqItem reads its question and answer and
     * a null here fails there.
     */
    public FaqItem faqItem;

    TextView questionText;
    TextView answerText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated because the presenter writes straight into questionText
        // and answerText.
        presenter.loadFaqItem(faqItem);
    }

    @Override
    public final int getCardLayoutRes() {
        return R.layout.card_question;
    }

    @Override
    public final int getCardActionRes() {
        return 0;
    }

    @Override
    public final boolean hasInputFields() {
        return false;
    }

    @Override
    public final void onCardAction() {}

    @Override
    public final String getCardTitle(Context ctx) {
        return ctx.getString(R.string.question_title);
    }

    @Override
    public final void showAnswer(String message) {
        // The answer is rendered as Markdown, while showQuestion sets plain text.
        Markwon.setMarkdown(answerText, message);
    }

    @Override
    public final void showQuestion(String question) {
        questionText.setText(question);
    }
}
