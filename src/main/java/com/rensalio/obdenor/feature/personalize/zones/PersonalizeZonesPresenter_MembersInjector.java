/*
 * Sets the presenter's library and UI handler fields from two providers. The component builds one
 * of these with providers that query the parent ObdenorConsumerLibComponent, and the presenter
 * factory applies it to each new presenter. Each static helper sets a single field, for callers
 * with their own provider.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns obdenorConsumerLib and uiHandler on a presenter, pulling fresh values from the providers
 * on each call.
 */
public final class PersonalizeZonesPresenter_MembersInjector
    implements MembersInjector<PersonalizeZonesPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public PersonalizeZonesPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<PersonalizeZonesPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new PersonalizeZonesPresenter_MembersInjector(
        obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalizeZonesPresenter instance) {
    // A null presenter throws NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The library is assigned before the UI handler; if the library provider throws, uiHandler
    // stays unassigned as well.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      PersonalizeZonesPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      PersonalizeZonesPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
