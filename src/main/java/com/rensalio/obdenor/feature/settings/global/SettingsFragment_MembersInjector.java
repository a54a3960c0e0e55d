/*
 * Sets the fragmentTransactionStarter field of a SettingsFragment from a provider.
 * DaggerSettingsComponent creates one of these and calls injectMembers from inject. The provider
 * is asked again on every injection, so whether fragments share a starter depends on that
 * provider.
 */
package com.rensalio.obdenor.feature.settings.global;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public SettingsFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new SettingsFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Static variant that injects into the given fragment with a provider passed in, without the
   * null check.
   */
  public static void injectFragmentTransactionStarter(
      SettingsFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
