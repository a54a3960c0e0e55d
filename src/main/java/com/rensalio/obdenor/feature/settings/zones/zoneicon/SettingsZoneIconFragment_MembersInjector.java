/*
 * Sets a SettingsZoneIconFragment's fragmentTransactionStarter field from a provider.
 * injectMembers rejects a null fragment with NullPointerException and asks the provider once per
 * call. The static injectFragmentTransactionStarter makes the same assignment for a caller-chosen
 * provider, without the null check.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZoneIconFragment_MembersInjector
    implements MembersInjector<SettingsZoneIconFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public SettingsZoneIconFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<SettingsZoneIconFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new SettingsZoneIconFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(SettingsZoneIconFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, which works only because this class is in the
    // fragment's package.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      SettingsZoneIconFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // A null instance fails here with a NullPointerException at the assignment instead of the
    // explicit message.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
