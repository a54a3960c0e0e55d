/*
 * Fills SplashPresenter's library and UI handler fields from two providers by writing the
 * package-visible fields directly.
 */
package com.rensalio.obdenor.splash;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {

    private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private final Provider<UIHandler> uiHandlerProvider;

    public SplashPresenter_MembersInjector(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    public static MembersInjector<SplashPresenter> create(
            Provider<ObdenorConsumerLib> obdenorConsumerLibProvider,
            Provider<UIHandler> uiHandlerProvider) {
        return new SplashPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        // A null presenter is rejected before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The library is set before the UI handler; each is a new provider call, which in
        // DaggerSplashActivityComponent reaches ObdenorConsumerLibComponent and fails on null.
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
        instance.uiHandler = uiHandlerProvider.get();
    }

    /**
     * Sets only the library field and has no null check, so a null instance throws
     * NullPointerException on assignment.
     */
    public static void injectObdenorConsumerLib(
            SplashPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    }

    /**
     * Follows the same single-field pattern for the UI handler and leaves the library field as it
     * was.
     */
    public static void injectUiHandler(
            SplashPresenter instance, Provider<UIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }
}
