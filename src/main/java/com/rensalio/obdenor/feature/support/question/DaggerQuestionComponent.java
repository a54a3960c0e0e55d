/*
 * Builds the question feature's component, which takes no modules or dependencies. Its presenter
 * provider creates a QuestionPresenter through the factory on each call. Injecting a
 * QuestionFragment does nothing, because the fragment declares no injected fields.
 */
package com.rensalio.obdenor.feature.support.question;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerQuestionComponent implements QuestionComponent {
  private Provider<QuestionPresenter> questionPresenterProvider;

  private DaggerQuestionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static QuestionComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The no-op injector fits because QuestionPresenter has no injected fields, so the factory
    // only runs the constructor.
    this.questionPresenterProvider =
        QuestionPresenter_Factory.create(MembersInjectors.<QuestionPresenter>noOp());
  }

  @Override
  public QuestionPresenter presenter() {
    return questionPresenterProvider.get();
  }

  @Override
  public void inject(QuestionFragment fragment) {
    MembersInjectors.<QuestionFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private Builder() {}

    public QuestionComponent build() {

      return new DaggerQuestionComponent(this);
    }
  }
}
