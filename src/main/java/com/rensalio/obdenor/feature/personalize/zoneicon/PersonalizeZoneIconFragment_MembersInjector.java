/*
 * Sets the fragment's transaction-starter field from a provider. The component calls
 * injectMembers, while the static helper sets the same field without checking the instance for
 * null.
 */
package com.rensalio.obdenor.feature.personalize.zoneicon;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalizeZoneIconFragment_MembersInjector
    implements MembersInjector<PersonalizeZoneIconFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public PersonalizeZoneIconFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<PersonalizeZoneIconFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new PersonalizeZoneIconFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(PersonalizeZoneIconFragment instance) {
    // A null instance is rejected with an explicit message, so the failure names its cause instead
    // of surfacing as a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      PersonalizeZoneIconFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // Unlike injectMembers, this helper does not check for null, so a null instance fails on the
    // field write.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
