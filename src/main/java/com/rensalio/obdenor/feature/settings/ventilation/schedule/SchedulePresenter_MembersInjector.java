/*
 * Fills the presenter's two injected fields from Providers: injectMembers sets both on one
 * instance, and the static helpers set one field each. Each call asks its Provider again, so
 * whether instances are shared depends on the Providers supplied.
 */
package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  public SchedulePresenter_MembersInjector(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<SchedulePresenter> create(
      Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
      Provider<UIHandler> uiHandlerProvider) {
    return new SchedulePresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(SchedulePresenter instance) {
    // A null target fails with NullPointerException before any Provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static void injectObdenorConsumerLib(
      SchedulePresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(
      SchedulePresenter instance, Provider<UIHandler> uiHandlerProvider) {
    instance.uiHandler = uiHandlerProvider.get();
  }
}
