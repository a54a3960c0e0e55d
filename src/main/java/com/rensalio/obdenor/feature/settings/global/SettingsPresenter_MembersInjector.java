/*
 * Fills SettingsPresenter's two @Inject fields from Dagger providers, asking each provider for a
 * value whenever a presenter is injected.
 */
package com.rensalio.obdenor.feature.settings.global;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private final Provider<UIHandler> uiHandlerProvider;

  public SettingsPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
    return new SettingsPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  /**
   * Both fields must be set before any presenter method or runnable uses them, since those
   * dereference them directly.
   */
  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null presenter is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Each static variant sets one field from its provider and leaves the other field untouched.
   */
  public static void injectObdenorConsumerLib(SettingsPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(SettingsPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
