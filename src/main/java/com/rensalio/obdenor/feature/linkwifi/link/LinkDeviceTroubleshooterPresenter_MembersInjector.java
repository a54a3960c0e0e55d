/*
 * Fills the presenter's uiHandler field from a provider. injectMembers throws NullPointerException
 * for a null presenter. The static injectUiHandler sets the same field without that check. Every
 * call asks the provider again, so whether presenters share a handler depends on that provider.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.rensonshared.uihandler.UIHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkDeviceTroubleshooterPresenter_MembersInjector implements MembersInjector<LinkDeviceTroubleshooterPresenter> {
  private final Provider<UIHandler> uiHandlerProvider;

  public LinkDeviceTroubleshooterPresenter_MembersInjector(
      Provider<UIHandler> uiHandlerProvider) {
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<LinkDeviceTroubleshooterPresenter> create(
      Provider<UIHandler> uiHandlerProvider) {
    return new LinkDeviceTroubleshooterPresenter_MembersInjector(uiHandlerProvider);
  }

  @Override
  public void injectMembers(LinkDeviceTroubleshooterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectUiHandler(LinkDeviceTroubleshooterPresenter instance,
      Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
