/*
 * Fills TipMessagePresenter's two injected fields from providers. injectMembers sets both at once,
 * while the static injectObdenorConsumerLib and injectUiHandler each set one field from a provider
 * passed per call. Every assignment calls Provider.get(), so whether presenters share the same
 * library or handler objects depends on the providers handed to create().
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipMessagePresenter_MembersInjector
    implements MembersInjector<TipMessagePresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public TipMessagePresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  @Override
  public void injectMembers(TipMessagePresenter instance) {
    // A null instance is rejected with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The consumer library is fetched before the UI handler, which matters only if either provider
    // has side effects.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static MembersInjector<TipMessagePresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new TipMessagePresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  public static void injectObdenorConsumerLib(
      TipMessagePresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      TipMessagePresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
