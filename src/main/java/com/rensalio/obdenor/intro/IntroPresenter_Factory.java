/*
 * Supplies IntroPresenter instances for Dagger. Each get() call constructs a fresh presenter and
 * then runs the members injector on it, so the presenter's injected library field is filled before
 * it is returned.
 */
package com.rensalio.obdenor.intro;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntroPresenter_Factory implements Factory<IntroPresenter> {
  private final MembersInjector<IntroPresenter> introPresenterMembersInjector;

  public IntroPresenter_Factory(MembersInjector<IntroPresenter> introPresenterMembersInjector) {
    this.introPresenterMembersInjector = introPresenterMembersInjector;
  }

  @Override
  public IntroPresenter get() {
    // The no-argument constructor leaves the obdenorConsumerLib field unset, so skipping the
    // injector step would leave the presenter unable to run startSetup.
    return MembersInjectors.injectMembers(
        introPresenterMembersInjector, new IntroPresenter());
  }

  public static Factory<IntroPresenter> create(
      MembersInjector<IntroPresenter> introPresenterMembersInjector) {
    return new IntroPresenter_Factory(introPresenterMembersInjector);
  }
}
