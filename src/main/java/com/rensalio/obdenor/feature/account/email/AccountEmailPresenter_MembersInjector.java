/*
 * Fills the two @Inject fields of an AccountEmailPresenter from providers held by this injector.
 * AccountEmailPresenter_Factory applies it to each new presenter. The providers come from
 * DaggerAccountEmailComponent, which reads both values from ObdenorConsumerLibComponent.
 */
package com.rensalio.obdenor.feature.account.email;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEmailPresenter_MembersInjector
    implements MembersInjector<AccountEmailPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public AccountEmailPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<AccountEmailPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new AccountEmailPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(AccountEmailPresenter instance) {
    // A null instance fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The library is set before the handler, and each get() is a new request to its provider, so
    // two presenters receive whatever the providers return at their own injection.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Sets only obdenorConsumerLib on an existing instance and leaves uiHandler as it was.
   */
  public static void injectObdenorConsumerLib(
      AccountEmailPresenter instance,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  /**
   * Sets only uiHandler; obdenorConsumerLib is left unchanged.
   */
  public static void injectUiHandler(
      AccountEmailPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
