/*
 * Assigns PushNotificationsService's two injected fields from providers; because it writes the
 * fields directly, they must be reachable from this package.
 */
package com.rensalio.obdenor.service;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationsService_MembersInjector implements MembersInjector<PushNotificationsService> {

    private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private final Provider<UIHandler> uiHandlerProvider;

    public PushNotificationsService_MembersInjector(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    public static MembersInjector<PushNotificationsService> create(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        return new PushNotificationsService_MembersInjector(
                obdenorConsumerLibProvider, uiHandlerProvider);
    }

    @Override
    public void injectMembers(PushNotificationsService instance) {
        // A null service is rejected before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a new provider call per injection; with
        // DaggerPushNotificationsComponent's providers, that means a new call into
        // ObdenorConsumerLibComponent each time.
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
        instance.uiHandler = uiHandlerProvider.get();
    }

    /**
     * Sets only the library field from the provider and leaves uiHandler untouched; unlike
     * injectMembers, there is no null check on the instance here.
     */
    public static void injectObdenorConsumerLib(
            PushNotificationsService instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    }

    public static void injectUiHandler(
            PushNotificationsService instance, Provider<UIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }
}
