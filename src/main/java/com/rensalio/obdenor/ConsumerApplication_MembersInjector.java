/*
 * Dagger MembersInjector for ConsumerApplication that fills its three injected fields from
 * providers. It first passes the instance and the uiHandler provider to
 * ObdenorApplication_MembersInjector.injectUiHandler for superclass injection.
 */
package com.rensalio.obdenor;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.rensonshared.app.ObdenorApplication_MembersInjector;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerApplication_MembersInjector implements MembersInjector<ConsumerApplication> {
  /**
   * Providers are stored instead of values, so each injection gets its objects anew.
   */
  private final Provider<UIHandler> uiHandlerProvider;
  private final Provider<ActivityIntentStarter> activityIntentStarterProvider;
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  public ConsumerApplication_MembersInjector(
      Provider<UIHandler> uiHandlerProvider,
      Provider<ActivityIntentStarter> activityIntentStarterProvider,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    this.uiHandlerProvider = uiHandlerProvider;
    this.activityIntentStarterProvider = activityIntentStarterProvider;
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
  }

  /**
   * Static creator that takes providers in the constructor's order: uiHandler,
   * activityIntentStarter, obdenorConsumerLib.
   */
  public static MembersInjector<ConsumerApplication> create(
      Provider<UIHandler> uiHandlerProvider,
      Provider<ActivityIntentStarter> activityIntentStarterProvider,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    return new ConsumerApplication_MembersInjector(
        uiHandlerProvider, activityIntentStarterProvider, obdenorConsumerLibProvider);
  }

  @Override
  public void injectMembers(ConsumerApplication instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // uiHandlerProvider is read again below for this class's own uiHandler field, so with an
    // unscoped provider the two fields can hold different instances.
    ObdenorApplication_MembersInjector.injectUiHandler(instance, uiHandlerProvider);
    instance.activityIntentStarter = activityIntentStarterProvider.get();
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Each static setter assigns one field from a fresh provider get(), without the null check that
   * injectMembers does.
   */
  public static void injectActivityIntentStarter(
      ConsumerApplication instance, Provider<ActivityIntentStarter> activityIntentStarterProvider) {
    instance.activityIntentStarter = activityIntentStarterProvider.get();
  }

  public static void injectObdenorConsumerLib(
      ConsumerApplication instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      ConsumerApplication instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
