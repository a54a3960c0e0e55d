/*
 * Sets the fragment's FragmentTransactionStarter field from a provider, either through the
 * MembersInjector interface or through the static helper with a provider the caller supplies.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector
    implements MembersInjector<ScheduleFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public ScheduleFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
          Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new ScheduleFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // Rejects a null fragment with a NullPointerException. A value is taken from the provider on
    // every injection, not cached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
          ScheduleFragment instance, Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    // Unlike injectMembers, the static helper does no null check on the fragment.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
