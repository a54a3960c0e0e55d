/*
 * Fills a presenter's obdenorConsumerLib and uiHandler fields from two providers, either both at
 * once through injectMembers or one at a time through the static helpers.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZoneDetailsPresenter_MembersInjector implements MembersInjector<SettingsZoneDetailsPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public SettingsZoneDetailsPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<SettingsZoneDetailsPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new SettingsZoneDetailsPresenter_MembersInjector(
        obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(SettingsZoneDetailsPresenter instance) {
    // A null presenter fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The library is fetched before the UI handler. In the component, each provider asks the
    // parent component and throws NullPointerException on a null result, so a failure at this step
    // leaves uiHandler unset.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Sets only the library field and does no null check on instance; injectUiHandler does the same
   * for the UI handler.
   */
  public static void injectObdenorConsumerLib(
      SettingsZoneDetailsPresenter instance,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      SettingsZoneDetailsPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
