/*
 * Dagger members injector for SensorSetupFragment: injectMembers and the static
 * injectFragmentTransactionStarter both set the fragment's fragmentTransactionStarter field from a
 * provider, the one held since construction or the one given in the call.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorSetupFragment_MembersInjector
    implements MembersInjector<SensorSetupFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public SensorSetupFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<SensorSetupFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new SensorSetupFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(SensorSetupFragment instance) {
    // Null is refused before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether fragments share one starter
    // depends on its binding's scope.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      SensorSetupFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // Takes its provider per call instead of the one this injector holds.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
