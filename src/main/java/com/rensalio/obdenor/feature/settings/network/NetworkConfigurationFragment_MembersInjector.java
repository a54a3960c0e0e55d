/*
 * Sets the fragment's fragmentTransactionStarter field from a provider;
 * DaggerNetworkConfigurationComponent creates this injector and calls injectMembers from its
 * inject method.
 */
package com.rensalio.obdenor.feature.settings.network;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkConfigurationFragment_MembersInjector
    implements MembersInjector<NetworkConfigurationFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public NetworkConfigurationFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<NetworkConfigurationFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new NetworkConfigurationFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(NetworkConfigurationFragment instance) {
    // A null fragment fails with NullPointerException; otherwise the provider is asked again on
    // every injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Static variant that writes the same field without the null check, using a provider the caller
   * passes in.
   */
  public static void injectFragmentTransactionStarter(
      NetworkConfigurationFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
