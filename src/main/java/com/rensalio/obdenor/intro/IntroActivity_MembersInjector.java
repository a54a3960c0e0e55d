package com.rensalio.obdenor.intro;

import com.rensalio.mvp.navigation.ActivityIntentStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<ActivityIntentStarter> activityIntentStarterProvider;

  public IntroActivity_MembersInjector(
      Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    this.activityIntentStarterProvider = activityIntentStarterProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    return new IntroActivity_MembersInjector(activityIntentStarterProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs for each injection, so every activity instance asks the provider on its
    // own.
    instance.activityIntentStarter = activityIntentStarterProvider.get();
  }

  public static void injectActivityIntentStarter(
      IntroActivity instance, Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    instance.activityIntentStarter = activityIntentStarterProvider.get();
  }
}
