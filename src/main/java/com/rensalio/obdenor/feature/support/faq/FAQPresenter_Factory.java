/*
 * Creates FAQPresenter instances for the component. Each get() constructs a new presenter with the
 * no-arg constructor, runs the members injector on it, and returns that same instance with its lib
 * field set, so no two calls share a presenter.
 */
package com.rensalio.obdenor.feature.support.faq;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FAQPresenter_Factory implements Factory<FAQPresenter> {
  private final MembersInjector<FAQPresenter> fAQPresenterMembersInjector;

  public FAQPresenter_Factory(MembersInjector<FAQPresenter> fAQPresenterMembersInjector) {
    this.fAQPresenterMembersInjector = fAQPresenterMembersInjector;
  }

  @Override
  public FAQPresenter get() {
    return MembersInjectors.injectMembers(
        fAQPresenterMembersInjector, new FAQPresenter());
  }

  public static Factory<FAQPresenter> create(MembersInjector<FAQPresenter> fAQPresenterMembersInjector) {
    return new FAQPresenter_Factory(fAQPresenterMembersInjector);
  }
}
