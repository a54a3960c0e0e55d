/*
 * Fills SearchPresenter's two injected fields from providers. injectMembers sets both on a
 * non-null instance, and each static helper sets one field from a provider passed in directly. The
 * providers are read on every call, so each injected instance gets whatever they return at that
 * moment.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public SearchPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new SearchPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null instance fails with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, neither static helper checks instance for null.
   */
  public static void injectObdenorConsumerLib(
      SearchPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      SearchPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
