/*
 * Sets ZonesActivity's activityIntentStarter and fragmentTransactionStarter from two providers.
 * The component builds one through create() and calls injectMembers, which fetches a value from
 * each provider on every call. The static helpers set one field each from a given provider.
 */
package com.rensalio.obdenor.feature.home.zones;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZonesActivity_MembersInjector implements MembersInjector<ZonesActivity> {
  private final Provider<ActivityIntentStarter> activityIntentStarterProvider;

  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public ZonesActivity_MembersInjector(
      Provider<ActivityIntentStarter> activityIntentStarterProvider,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.activityIntentStarterProvider = activityIntentStarterProvider;
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<ZonesActivity> create(
      Provider<ActivityIntentStarter> activityIntentStarterProvider,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new ZonesActivity_MembersInjector(
        activityIntentStarterProvider, fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(ZonesActivity instance) {
    // Rejects a null activity before any provider is queried, so neither field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityIntentStarter = activityIntentStarterProvider.get();
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check and sets only this one field.
   */
  public static void injectActivityIntentStarter(
      ZonesActivity instance, Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    instance.activityIntentStarter = activityIntentStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      ZonesActivity instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
