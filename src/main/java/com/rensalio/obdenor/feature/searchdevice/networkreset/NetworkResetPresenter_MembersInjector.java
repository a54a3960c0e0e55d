/*
 * Sets the presenter's two injected fields, uiHandler and obdenorConsumerLib, from providers,
 * calling get() on each provider at injection time. injectMembers sets both fields at once and
 * rejects a null instance. The static helpers set one field each, for callers that inject field by
 * field.
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkResetPresenter_MembersInjector
    implements MembersInjector<NetworkResetPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public NetworkResetPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  @Override
  public void injectMembers(NetworkResetPresenter instance) {
    // Fails fast here rather than at the first field assignment, with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static MembersInjector<NetworkResetPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new NetworkResetPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails on the
   * assignment.
   */
  public static void injectObdenorConsumerLib(
      NetworkResetPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      NetworkResetPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
