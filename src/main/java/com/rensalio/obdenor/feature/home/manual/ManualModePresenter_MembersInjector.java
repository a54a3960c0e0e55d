/*
 * Sets the presenter's two injected fields, the library and the UI handler, from Dagger providers.
 * injectMembers fills both and is what the factory calls, while the static helpers set one field
 * each. The fields are assigned directly, which works because they are package-private and this
 * class shares their package.
 */
package com.rensalio.obdenor.feature.home.manual;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualModePresenter_MembersInjector
    implements MembersInjector<ManualModePresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private final Provider<UIHandler> uiHandlerProvider;

  public ManualModePresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<ManualModePresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new ManualModePresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  /**
   * Rejects null with a NullPointerException before touching any field. Each call asks the
   * providers again, so whether instances are shared depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(ManualModePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      ManualModePresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      ManualModePresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
