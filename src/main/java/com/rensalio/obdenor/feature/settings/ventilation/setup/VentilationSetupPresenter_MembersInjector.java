/*
 * Fills the two injectable fields of a VentilationSetupPresenter, the consumer library and the UI
 * handler, by taking one value from each stored Provider. injectMembers does both at once after a
 * null check. The static helpers each set one field on their own. create is the entry point that
 * wires the two providers in.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VentilationSetupPresenter_MembersInjector implements MembersInjector<VentilationSetupPresenter> {
    private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private final Provider<UIHandler> uiHandlerProvider;

    public VentilationSetupPresenter_MembersInjector(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    @Override
    public void injectMembers(VentilationSetupPresenter instance) {
        if (instance == null) {
            // Failing here stops the providers from being asked for values that would have nowhere
            // to go.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The library field is set before the handler; whether get returns a new or a shared
        // object depends on how each provider was bound.
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
        instance.uiHandler = uiHandlerProvider.get();
    }

    public static MembersInjector<VentilationSetupPresenter> create(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        return new VentilationSetupPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
    }

    /**
     * Unlike injectMembers, this static path has no null check, so a null instance fails on the
     * field write itself.
     */
    public static void injectObdenorConsumerLib(VentilationSetupPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    }

    public static void injectUiHandler(VentilationSetupPresenter instance, Provider<UIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }
}
