/*
 * Fills IntroPresenter's injected field from a provider. Both the instance method and the static
 * helper call the provider once per injection and assign the result directly to the presenter's
 * obdenorConsumerLib field.
 */
package com.rensalio.obdenor.intro;

import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroPresenter_MembersInjector implements MembersInjector<IntroPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  public IntroPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
  }

  public static MembersInjector<IntroPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    return new IntroPresenter_MembersInjector(obdenorConsumerLibProvider);
  }

  @Override
  public void injectMembers(IntroPresenter instance) {
    // A null presenter is rejected with an explicit message instead of failing on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails on the
   * assignment itself.
   */
  public static void injectObdenorConsumerLib(
      IntroPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }
}
