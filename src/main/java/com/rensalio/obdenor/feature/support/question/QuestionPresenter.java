/*
 * Question presenter that adds nothing to BaseQuestionPresenter; its injectable empty constructor
 * is what lets the component create it.
 */
package com.rensalio.obdenor.feature.support.question;

import com.rensalio.rensonshared.feature.support.question.BaseQuestionPresenter;

import javax.inject.Inject;

class QuestionPresenter extends BaseQuestionPresenter {

	@Inject
	QuestionPresenter() {

	}
}
