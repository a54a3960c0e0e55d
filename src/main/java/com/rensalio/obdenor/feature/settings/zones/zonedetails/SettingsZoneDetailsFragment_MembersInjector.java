/*
 * Sets a fragment's fragmentTransactionStarter field from a provider, either through the injector
 * instance or through a static helper.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZoneDetailsFragment_MembersInjector
    implements MembersInjector<SettingsZoneDetailsFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public SettingsZoneDetailsFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<SettingsZoneDetailsFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new SettingsZoneDetailsFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(SettingsZoneDetailsFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so each injected fragment gets whatever the provider
    // returns at that moment.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check on instance.
   */
  public static void injectFragmentTransactionStarter(
      SettingsZoneDetailsFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
