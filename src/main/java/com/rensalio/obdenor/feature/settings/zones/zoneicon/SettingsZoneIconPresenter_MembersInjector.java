/*
 * Fills a SettingsZoneIconPresenter's lib and UI handler fields from two providers. injectMembers
 * checks for null and then sets both fields, calling each provider once. In this component those
 * providers query the ObdenorConsumerLibComponent on each get() and throw if it returns null. The
 * two static methods each set one field from a caller-supplied provider.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZoneIconPresenter_MembersInjector
    implements MembersInjector<SettingsZoneIconPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public SettingsZoneIconPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<SettingsZoneIconPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new SettingsZoneIconPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(SettingsZoneIconPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The lib is read before the UI handler, so if the lib provider throws, uiHandler is left
    // unset as well.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      SettingsZoneIconPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  /**
   * Sets only uiHandler, leaving obdenorConsumerLib as it was.
   */
  public static void injectUiHandler(
      SettingsZoneIconPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
