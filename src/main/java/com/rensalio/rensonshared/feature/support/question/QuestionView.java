/*
 * Callbacks a question card uses to display an FAQ entry's two texts.
 */
package com.rensalio.rensonshared.feature.support.question;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface QuestionView extends MvpView {

    void showQuestion(String question);
    void showAnswer(String answer);

}
