/*
 * Binds BaseQuestionFragment's question and answer text views from the card view by id and type,
 * and clears them again on unbind; each lookup is required.
 */
package com.rensalio.rensonshared.feature.support.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;

public class BaseQuestionFragment_ViewBinding implements Unbinder {

    private BaseQuestionFragment target;

    public BaseQuestionFragment_ViewBinding(BaseQuestionFragment target, View source) {
        this.target = target;
        target.questionText = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'questionText'", TextView.class);
        target.answerText = Utils.findRequiredViewAsType(source, R.id.text_answer, "field 'answerText'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseQuestionFragment target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.questionText = null;
        target.answerText = null;
    }
}
