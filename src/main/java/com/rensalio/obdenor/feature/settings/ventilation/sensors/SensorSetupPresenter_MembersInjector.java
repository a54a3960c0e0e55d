/*
 * Dagger members injector for SensorSetupPresenter: it holds one Provider for each injected field
 * and sets obdenorConsumerLib and uiHandler from them, either both at once in injectMembers or one
 * at a time through the static methods, which take the provider as an argument.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorSetupPresenter_MembersInjector implements MembersInjector<SensorSetupPresenter> {
    private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private final Provider<UIHandler> uiHandlerProvider;

    public SensorSetupPresenter_MembersInjector(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    @Override
    public void injectMembers(SensorSetupPresenter instance) {
        // A null presenter is refused before either field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so whether presenters share a library or
        // handler depends on those providers.
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
        instance.uiHandler = uiHandlerProvider.get();
    }

    public static MembersInjector<SensorSetupPresenter> create(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        return new SensorSetupPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
    }

    /**
     * Sets only this field, from the provider passed in rather than the one held.
     */
    public static void injectObdenorConsumerLib(SensorSetupPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    }

    public static void injectUiHandler(SensorSetupPresenter instance, Provider<UIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }
}
