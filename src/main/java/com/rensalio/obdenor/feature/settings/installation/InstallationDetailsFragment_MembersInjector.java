/*
 * Sets the fragment's injected transaction starter from a provider, either on a given instance via
 * injectMembers or through the static helper.
 */
package com.rensalio.obdenor.feature.settings.installation;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationDetailsFragment_MembersInjector implements MembersInjector<InstallationDetailsFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public InstallationDetailsFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<InstallationDetailsFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new InstallationDetailsFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(InstallationDetailsFragment instance) {
    // A null target is rejected explicitly before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on each injection, so each fragment gets whatever the provider returns at
    // that moment.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Sets the same field as injectMembers but without the null check, so a null instance fails with
   * a NullPointerException on the assignment.
   */
  public static void injectFragmentTransactionStarter(
      InstallationDetailsFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
