/*
 * Fills ZonePresenter's obdenorConsumerLib field from a Provider. This happens either through
 * injectMembers, which a factory such as ZonePresenter_Factory calls on each new presenter, or
 * through the static injectObdenorConsumerLib helper.
 */
package com.rensalio.obdenor.feature.home.zone;

import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected obdenorConsumerLib field. The provider is asked for a value on every
 * injection.
 */
public final class ZonePresenter_MembersInjector
    implements MembersInjector<ZonePresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  public ZonePresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
  }

  public static MembersInjector<ZonePresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    return new ZonePresenter_MembersInjector(obdenorConsumerLibProvider);
  }

  /**
   * A null instance is rejected with a NullPointerException and a descriptive message before the
   * provider is asked for a value.
   */
  @Override
  public void injectMembers(ZonePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  /**
   * Sets only obdenorConsumerLib, from the given provider.
   */
  public static void injectObdenorConsumerLib(
      ZonePresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    // This helper has no null check on instance. A null instance therefore fails with a plain
    // NullPointerException instead of the message used in injectMembers.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }
}
