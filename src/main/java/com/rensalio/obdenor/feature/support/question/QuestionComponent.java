/*
 * Declares the question feature's two entry points: a source for the presenter and an injection
 * hook for the fragment.
 */
package com.rensalio.obdenor.feature.support.question;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@PerFeature
@Component
interface QuestionComponent {

    QuestionPresenter presenter();

    void inject(QuestionFragment fragment);
}
