/*
 * Supplies SupportPresenter instances for injection: each get() call builds a new presenter with
 * its no-argument constructor, then hands it to the stored members injector to fill its injected
 * fields.
 */
package com.rensalio.obdenor.feature.support.global;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final MembersInjector<SupportPresenter> supportPresenterMembersInjector;

  public SupportPresenter_Factory(MembersInjector<SupportPresenter> supportPresenterMembersInjector) {
    this.supportPresenterMembersInjector = supportPresenterMembersInjector;
  }

  @Override
  public SupportPresenter get() {
    // injectMembers returns the same instance it was given once its fields are set, and get()
    // returns that instance.
    return MembersInjectors.injectMembers(
        supportPresenterMembersInjector, new SupportPresenter());
  }

  public static Factory<SupportPresenter> create(
      MembersInjector<SupportPresenter> supportPresenterMembersInjector) {
    return new SupportPresenter_Factory(supportPresenterMembersInjector);
  }
}
