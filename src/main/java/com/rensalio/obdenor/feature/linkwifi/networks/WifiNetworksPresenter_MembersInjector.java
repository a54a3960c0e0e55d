/*
 * Fills a WifiNetworksPresenter's obdenorConsumerLib and uiHandler fields from the two providers
 * held at construction. injectMembers sets both fields in one call. The static helpers set a
 * single field from a provider passed in by the caller. Each assignment asks its provider for a
 * value at that moment, so repeated injection may hand in different instances, depending on how
 * each provider is scoped.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiNetworksPresenter_MembersInjector implements MembersInjector<WifiNetworksPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public WifiNetworksPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<WifiNetworksPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new WifiNetworksPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(WifiNetworksPresenter instance) {
    // A null presenter fails here with a clear message rather than a bare NullPointerException on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The library is assigned before the UI handler; the two fields are set independently, so the
    // order has no effect on the result.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Sets only this one field, for callers that supply the other field some other way.
   */
  public static void injectObdenorConsumerLib(
      WifiNetworksPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      WifiNetworksPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
