/*
 * Fills ZoneFragment's fragmentTransactionStarter field from a Provider, calling get() on every
 * injection, so whether fragments share one instance depends on the provider. injectMembers
 * rejects a null fragment with NullPointerException. The static helper sets the same field on a
 * given fragment without that null check.
 */
package com.rensalio.obdenor.feature.home.zone;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneFragment_MembersInjector
    implements MembersInjector<ZoneFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public ZoneFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<ZoneFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new ZoneFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(ZoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      ZoneFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
