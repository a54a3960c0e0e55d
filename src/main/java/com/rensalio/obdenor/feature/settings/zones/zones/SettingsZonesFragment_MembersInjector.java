/*
 * Sets the fragment's fragmentTransactionStarter field from a provider.
 * DaggerSettingsZonesComponent creates one of these and calls injectMembers from its inject
 * method. The field has package access, so it can be written directly only from this package.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZonesFragment_MembersInjector implements MembersInjector<SettingsZonesFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public SettingsZonesFragment_MembersInjector(Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {  
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<SettingsZonesFragment> create(Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {  
      return new SettingsZonesFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(SettingsZonesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether fragments share one starter depends on
    // the provider that was passed in.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Does the same single assignment without the null check, so a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectFragmentTransactionStarter(SettingsZonesFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {  
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
