/*
 * Creates TipMessagePresenter instances for injection: get() calls the no-argument constructor,
 * then passes the new object through the stored members injector so obdenorConsumerLib and
 * uiHandler are set before it is returned.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TipMessagePresenter_Factory
    implements Factory<TipMessagePresenter> {
  private final MembersInjector<TipMessagePresenter> tipMessagePresenterMembersInjector;

  public TipMessagePresenter_Factory(
      MembersInjector<TipMessagePresenter> tipMessagePresenterMembersInjector) {
    this.tipMessagePresenterMembersInjector = tipMessagePresenterMembersInjector;
  }

  @Override
  public TipMessagePresenter get() {
    // Each call builds a fresh presenter and injects it.
    return MembersInjectors.injectMembers(
        tipMessagePresenterMembersInjector, new TipMessagePresenter());
  }

  public static Factory<TipMessagePresenter> create(
      MembersInjector<TipMessagePresenter> tipMessagePresenterMembersInjector) {
    return new TipMessagePresenter_Factory(tipMessagePresenterMembersInjector);
  }
}
