/*
 * Fills the two @Inject fields of DevicesPresenter from providers given at creation. injectMembers
 * sets both fields in one pass, while the static helpers each set a single field.
 */
package com.rensalio.obdenor.feature.settings.devices;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesPresenter_MembersInjector implements MembersInjector<DevicesPresenter> {
    private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
    private final Provider<UIHandler> uiHandlerProvider;

    public DevicesPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
        this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    public static MembersInjector<DevicesPresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
        return new DevicesPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
    }

    @Override
    public void injectMembers(DevicesPresenter instance) {
        // A null instance is rejected up front with a clear message instead of failing on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so with the components above both values are fetched
        // from the parent component on every injection, and a null there fails inside the
        // provider.
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
        instance.uiHandler = uiHandlerProvider.get();
    }

    /**
     * Injects only obdenorConsumerLib, for callers that set fields one at a time.
     */
    public static void injectObdenorConsumerLib(DevicesPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    }

    /**
     * Injects only uiHandler and leaves obdenorConsumerLib untouched.
     */
    public static void injectUiHandler(DevicesPresenter instance, Provider<UIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }
}
