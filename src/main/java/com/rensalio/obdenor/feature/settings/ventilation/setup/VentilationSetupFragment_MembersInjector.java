/*
 * Dagger members injector that fills VentilationSetupFragment's one @Inject field,
 * fragmentTransactionStarter, from the provider given at construction. injectMembers rejects a
 * null target. The static injectFragmentTransactionStarter makes the same assignment without that
 * check. Whether repeated injections get a shared instance depends on the provider's scope.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VentilationSetupFragment_MembersInjector
    implements MembersInjector<VentilationSetupFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public VentilationSetupFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<VentilationSetupFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new VentilationSetupFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(VentilationSetupFragment instance) {
    if (instance == null) {
      // Fails at once with a clear message rather than on the field assignment below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every injection.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      VentilationSetupFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
