/*
 * Sets the fragment's fragmentTransactionStarter from a Provider, either through injectMembers or
 * through the static single-field method. The component's inject(this) call in
 * LinkDeviceFragment.injectDependencies is what needs this field filled in.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkDeviceFragment_MembersInjector
    implements MembersInjector<LinkDeviceFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public LinkDeviceFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<LinkDeviceFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new LinkDeviceFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(LinkDeviceFragment instance) {
    // A null instance gets a NullPointerException with a message before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls Provider.get() on every injection, so whether fragments share one starter depends on
    // the provider's scope.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      LinkDeviceFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // Unlike injectMembers, performs no null check on the instance.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
