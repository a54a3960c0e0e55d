/*
 * Fills the fragment's fragmentTransactionStarter field from a provider. The component creates one
 * such injector and calls injectMembers from inject(fragment).
 */
package com.rensalio.obdenor.feature.home.profile;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VentilationProfileFragment_MembersInjector
    implements MembersInjector<VentilationProfileFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public VentilationProfileFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<VentilationProfileFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new VentilationProfileFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(VentilationProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether each fragment receives a new or a shared
    // starter depends on the provider passed to create.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      VentilationProfileFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // Unlike injectMembers, this method does not check instance for null, so a null instance fails
    // with a plain NullPointerException on the assignment.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
