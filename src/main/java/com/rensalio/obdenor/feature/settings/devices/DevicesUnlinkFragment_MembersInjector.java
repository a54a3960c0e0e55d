/*
 * Sets the fragment's fragmentTransactionStarter from a provider, taking a fresh get() on each
 * injection. Injection must happen before the fragment shows any dialog, since the loading,
 * confirmation and final dialogs all go through this starter.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesUnlinkFragment_MembersInjector implements MembersInjector<DevicesUnlinkFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public DevicesUnlinkFragment_MembersInjector(Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<DevicesUnlinkFragment> create(Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new DevicesUnlinkFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(DevicesUnlinkFragment instance) {
    // A null instance fails at once with an explicit message, before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Static form that sets the same field from the provider without the null check.
   */
  public static void injectFragmentTransactionStarter(DevicesUnlinkFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
