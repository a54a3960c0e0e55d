/*
 * Fills the fragment's FragmentTransactionStarter field from a Provider. injectMembers rejects a
 * null fragment, while the static helper sets the same field with no null check.
 */
package com.rensalio.obdenor.feature.home.manual;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualModeFragment_MembersInjector implements MembersInjector<ManualModeFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public ManualModeFragment_MembersInjector(Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<ManualModeFragment> create(Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
      return new ManualModeFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(ManualModeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew; the binding's scope decides whether this is a shared
    // or new instance.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(ManualModeFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
