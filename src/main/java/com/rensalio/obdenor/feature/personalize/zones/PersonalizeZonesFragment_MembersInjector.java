/*
 * Sets the fragment's fragmentTransactionStarter field from a Provider. The component creates one
 * of these with the navigation module's provider and calls injectMembers from inject(fragment).
 * The static helper performs the same assignment without the null check, for callers that hold a
 * provider directly.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalizeZonesFragment_MembersInjector
    implements MembersInjector<PersonalizeZonesFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public PersonalizeZonesFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<PersonalizeZonesFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new PersonalizeZonesFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(PersonalizeZonesFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one starter depends on the
    // provider, not on this class.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      PersonalizeZonesFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
