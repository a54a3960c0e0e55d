/*
 * Fills a presenter's two injected fields, obdenorConsumerLib and uiHandler, from providers held
 * since construction. injectMembers rejects null and then sets both fields in that order. The two
 * static methods each set a single field from a provider passed in, without the null check.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordPresenter_MembersInjector
    implements MembersInjector<ResetPasswordPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public ResetPasswordPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {  
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<ResetPasswordPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {  
    return new ResetPasswordPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {  
    // A null presenter fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call. In this graph they read straight from the parent
    // component, so a presenter holds whatever that component returns at injection time.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      ResetPasswordPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {  
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      ResetPasswordPresenter instance, Provider<UIHandler> uiHandlerProvider) {  
    instance.uiHandler = uiHandlerProvider.get();
  }
}
