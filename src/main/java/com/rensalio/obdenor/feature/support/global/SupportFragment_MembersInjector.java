/*
 * Sets SupportFragment's fragmentTransactionStarter field from a provider. injectMembers throws
 * NullPointerException on a null fragment, while the static helper assigns the field on a given
 * fragment without that check. Each call fetches from the provider again, so which starter the
 * fragment gets depends on the NavigationModule provider behind it.
 */
package com.rensalio.obdenor.feature.support.global;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public SupportFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new SupportFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      SupportFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
