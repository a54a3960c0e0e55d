/*
 * Sets SplashActivity's intent starter field from a provider; it is the only field this injector
 * fills.
 */
package com.rensalio.obdenor.splash;

import com.rensalio.mvp.navigation.ActivityIntentStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ActivityIntentStarter> activityIntentStarterProvider;

  public SplashActivity_MembersInjector(
      Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    this.activityIntentStarterProvider = activityIntentStarterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    return new SplashActivity_MembersInjector(activityIntentStarterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes a new provider call on every injection; with DaggerSplashActivityComponent this goes
    // to the NavigationModule factory.
    instance.activityIntentStarter = activityIntentStarterProvider.get();
  }

  /**
   * Does the same single-field assignment without the null check, so a null instance throws
   * NullPointerException on assignment.
   */
  public static void injectActivityIntentStarter(
      SplashActivity instance, Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    instance.activityIntentStarter = activityIntentStarterProvider.get();
  }
}
