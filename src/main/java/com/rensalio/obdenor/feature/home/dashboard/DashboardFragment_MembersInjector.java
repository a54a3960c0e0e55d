/*
 * Fills the fragment's single injected field, fragmentTransactionStarter, from a Provider. A value
 * is requested from the provider on each injection, so whether instances are shared depends on
 * that provider.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public DashboardFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new DashboardFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Fails at once with a clear message instead of failing later when the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Static form that sets the same field on a given instance without creating an injector object.
   */
  public static void injectFragmentTransactionStarter(
      DashboardFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
