/*
 * Fills the presenter's two injected fields from providers, and DevicesUnlinkPresenter_Factory
 * runs it on each presenter it creates. Both fields must be set before the presenter is used,
 * since loadDevices uses the library and unlinkDevice uses both the library and the handler.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's obdenorConsumerLib and uiHandler, calling get() on each provider once per
 * injection.
 */
public final class DevicesUnlinkPresenter_MembersInjector implements MembersInjector<DevicesUnlinkPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public DevicesUnlinkPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<DevicesUnlinkPresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    return new DevicesUnlinkPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(DevicesUnlinkPresenter instance) {
    // A null instance fails at once with a message, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Static setters that each fill one field without the null check, so a field can be set on its
   * own.
   */
  public static void injectObdenorConsumerLib(DevicesUnlinkPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(DevicesUnlinkPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
