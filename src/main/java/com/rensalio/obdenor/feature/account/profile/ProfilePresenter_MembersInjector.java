/*
 * Sets ProfilePresenter's lib and UI handler fields from two providers. DaggerProfileComponent
 * builds it with providers that read from the parent ObdenorConsumerLibComponent, and
 * ProfilePresenter_Factory applies it to each new presenter.
 */
package com.rensalio.obdenor.feature.account.profile;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector
    implements MembersInjector<ProfilePresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public ProfilePresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new ProfilePresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are called on every injection, in this order. With the component's providers,
    // a null from the parent throws NullPointerException here. If only the uiHandler lookup fails,
    // obdenorConsumerLib has already been set.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Each static helper sets one field on its own and has no explicit null check, so a null
   * instance fails on the assignment.
   */
  public static void injectObdenorConsumerLib(ProfilePresenter instance,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(ProfilePresenter instance,
      Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
