/*
 * Supplies the fragmentTransactionStarter field of DetailsFragment from a Provider. injectMembers
 * is the MembersInjector entry point and rejects a null fragment. The static method sets the same
 * field directly. Provider.get is called on each injection, so whether fragments share one starter
 * depends on the provider.
 */
package com.rensalio.obdenor.feature.home.details;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public DetailsFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new DetailsFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Checked before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      DetailsFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // Unlike injectMembers there is no null check here, so a null instance fails with a plain
    // NullPointerException on the assignment.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
