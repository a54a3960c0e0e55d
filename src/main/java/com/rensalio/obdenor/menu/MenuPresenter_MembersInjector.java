/*
 * Fills MenuPresenter's two @Inject fields, obdenorConsumerLib and uiHandler, from providers.
 * injectMembers must run after construction and before the presenter polls errors or registers
 * callbacks, because those paths read both fields. Each call asks both providers for a value. The
 * two static helpers set one field each, for callers that inject them separately.
 */
package com.rensalio.obdenor.menu;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private final Provider<UIHandler> uiHandlerProvider;

  public MenuPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new MenuPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null presenter is rejected at once with a NullPointerException rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes, so these fields must stay non-private and in the same package as this
    // class.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      MenuPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(MenuPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
