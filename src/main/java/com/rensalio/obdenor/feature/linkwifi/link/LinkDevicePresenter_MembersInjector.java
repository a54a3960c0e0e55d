/*
 * Fills both of the presenter's fields from providers, either together in injectMembers or one at
 * a time through the static methods. LinkDevicePresenter_Factory runs injectMembers right after
 * constructing each presenter, so every presenter it returns has both fields set.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets obdenorConsumerLib and uiHandler on an existing presenter.
 */
public final class LinkDevicePresenter_MembersInjector
    implements MembersInjector<LinkDevicePresenter> {
  /**
   * Both providers are queried during each injection, not when this object is built, so each
   * presenter gets whatever its provider returns at that moment.
   */
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public LinkDevicePresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<LinkDevicePresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new LinkDevicePresenter_MembersInjector(
        obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(LinkDevicePresenter instance) {
    // A null instance gets a NullPointerException with a message before either provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before any linking call, because every presenter method above uses
    // obdenorConsumerLib.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      LinkDevicePresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    // The static single-field setters perform no null check, unlike injectMembers.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      LinkDevicePresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
