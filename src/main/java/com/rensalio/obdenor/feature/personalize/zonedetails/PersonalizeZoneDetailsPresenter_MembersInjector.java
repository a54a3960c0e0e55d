/*
 * Holds the two providers given at create time and reads each one again on every injectMembers
 * call. The values set are whatever the providers return at that moment. In this feature's
 * component, those providers ask the parent component.
 */
package com.rensalio.obdenor.feature.personalize.zonedetails;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills obdenorConsumerLib and uiHandler on an already constructed presenter.
 */
@SuppressWarnings("all")
public final class PersonalizeZoneDetailsPresenter_MembersInjector
    implements MembersInjector<PersonalizeZoneDetailsPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public PersonalizeZoneDetailsPresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<PersonalizeZoneDetailsPresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new PersonalizeZoneDetailsPresenter_MembersInjector(
        obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalizeZoneDetailsPresenter instance) {
    // A null presenter is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers' results are not null-checked here. The component's own providers throw on
    // null before returning.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * The single-field variants skip the null check on the instance.
   */
  public static void injectObdenorConsumerLib(
      PersonalizeZoneDetailsPresenter instance,
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      PersonalizeZoneDetailsPresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
