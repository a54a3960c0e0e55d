/*
 * Dagger members injector that sets ObdenorApplication's uiHandler from a provider. Each injection
 * calls get on the provider, so whether instances are shared depends on the provider passed in.
 */
package com.rensalio.rensonshared.app;

import com.rensalio.rensonshared.uihandler.UIHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes ObdenorApplication.uiHandler directly, so that field must stay non-private and non-final.
 */
public final class ObdenorApplication_MembersInjector implements MembersInjector<ObdenorApplication> {
  private final Provider<UIHandler> uiHandlerProvider;

  public ObdenorApplication_MembersInjector(Provider<UIHandler> uiHandlerProvider) {
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<ObdenorApplication> create(Provider<UIHandler> uiHandlerProvider) {
    return new ObdenorApplication_MembersInjector(uiHandlerProvider);
  }

  @Override
  public void injectMembers(ObdenorApplication instance) {
    // A null target fails at once with NullPointerException before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider on each call.
   */
  public static void injectUiHandler(ObdenorApplication instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
