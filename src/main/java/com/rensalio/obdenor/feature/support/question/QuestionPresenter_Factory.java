/*
 * Creates a new QuestionPresenter on every get() call and passes it through the stored members
 * injector. In this feature's component that injector is the no-op one, so only the constructor
 * has any effect.
 */
package com.rensalio.obdenor.feature.support.question;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final MembersInjector<QuestionPresenter> questionPresenterMembersInjector;

  public QuestionPresenter_Factory(
      MembersInjector<QuestionPresenter> questionPresenterMembersInjector) {
    this.questionPresenterMembersInjector = questionPresenterMembersInjector;
  }

  @Override
  public QuestionPresenter get() {
    // injectMembers hands back the instance it injected, which get() returns directly.
    return MembersInjectors.injectMembers(
        questionPresenterMembersInjector, new QuestionPresenter());
  }

  public static Factory<QuestionPresenter> create(
      MembersInjector<QuestionPresenter> questionPresenterMembersInjector) {
    return new QuestionPresenter_Factory(questionPresenterMembersInjector);
  }
}
