/*
 * Sets the presenter's two injected fields from Dagger providers, either both at once through
 * injectMembers or one at a time through the static helpers.
 */
package com.rensalio.obdenor.feature.settings.network;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkConfigurationPresenter_MembersInjector implements MembersInjector<NetworkConfigurationPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private final Provider<UIHandler> uiHandlerProvider;

  public NetworkConfigurationPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<NetworkConfigurationPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    return new NetworkConfigurationPresenter_MembersInjector(
        obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(NetworkConfigurationPresenter instance) {
    // A null instance fails fast here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two presenters share a UIHandler or library
    // instance depends on how those providers are bound.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers make no null check, so a null instance fails
   * on the field write with a plain NullPointerException.
   */
  public static void injectObdenorConsumerLib(
      NetworkConfigurationPresenter instance,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      NetworkConfigurationPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
