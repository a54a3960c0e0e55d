/*
 * Fills the details fragment's fragmentTransactionStarter field from a provider. The component's
 * inject method calls it. The provider is read on each injection, so whatever it returns at that
 * moment is what the fragment gets.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalizeZoneDetailsFragment_MembersInjector
    implements MembersInjector<PersonalizeZoneDetailsFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public PersonalizeZoneDetailsFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<PersonalizeZoneDetailsFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new PersonalizeZoneDetailsFragment_MembersInjector(
        fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(PersonalizeZoneDetailsFragment instance) {
    // Rejects a null fragment before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * A single-field variant. Unlike injectMembers, it does not check the instance for null, so a
   * null instance fails with a plain NullPointerException on assignment.
   */
  public static void injectFragmentTransactionStarter(
      PersonalizeZoneDetailsFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
