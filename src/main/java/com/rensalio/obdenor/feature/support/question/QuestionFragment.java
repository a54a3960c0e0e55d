/*
 * Question screen fragment that builds its own component in injectDependencies and then takes its
 * presenter from it. createPresenter depends on that order, since questionComponent is only
 * assigned in injectDependencies.
 */
package com.rensalio.obdenor.feature.support.question;

import com.rensalio.rensonshared.feature.support.question.BaseQuestionFragment;

public class QuestionFragment extends BaseQuestionFragment<QuestionPresenter> {

    private QuestionComponent questionComponent;

    @Override
    public QuestionPresenter createPresenter() {
		return questionComponent.presenter();
    }

    @Override
    public void injectDependencies() {
		questionComponent = DaggerQuestionComponent.create();
		questionComponent.inject(this);
    }
}
