/*
 * Fills ConnectPresenter's two @Inject fields, obdenorConsumerLib and uiHandler, from the
 * providers it was created with. injectMembers sets both fields and calls each provider once per
 * instance. The static inject methods each set one field from a given provider.
 * DaggerConnectComponent passes in providers backed by the parent ObdenorConsumerLibComponent, so
 * the values are whatever that component returns when injection runs.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectPresenter_MembersInjector
    implements MembersInjector<ConnectPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private final Provider<UIHandler> uiHandlerProvider;

  public ConnectPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<ConnectPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new ConnectPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(ConnectPresenter instance) {
    // A null instance fails with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Sets only obdenorConsumerLib and leaves uiHandler as it is.
   */
  public static void injectObdenorConsumerLib(
      ConnectPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      ConnectPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
