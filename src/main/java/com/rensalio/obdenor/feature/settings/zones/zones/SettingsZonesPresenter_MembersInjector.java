/*
 * Fills the presenter's two injected fields from providers. The component builds it from anonymous
 * factories that read the parent component, and SettingsZonesPresenter_Factory applies it right
 * after each new presenter is built.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsZonesPresenter_MembersInjector implements MembersInjector<SettingsZonesPresenter> {
  private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private final Provider<UIHandler> uiHandlerProvider;

  /**
   * The providers are stored but not called, so nothing is fetched until injectMembers runs.
   */
  public SettingsZonesPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {  
    this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<SettingsZonesPresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {  
      return new SettingsZonesPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(SettingsZonesPresenter instance) {  
    // A null presenter throws NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // obdenorConsumerLib is set before uiHandler. If its provider throws, uiHandler stays unset.
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    instance.uiHandler = uiHandlerProvider.get();
  }

  /**
   * These single-field versions skip the null check and can be called in either order.
   */
  public static void injectObdenorConsumerLib(SettingsZonesPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {  
    instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
  }

  public static void injectUiHandler(SettingsZonesPresenter instance, Provider<UIHandler> uiHandlerProvider) {  
    instance.uiHandler = uiHandlerProvider.get();
  }
}
