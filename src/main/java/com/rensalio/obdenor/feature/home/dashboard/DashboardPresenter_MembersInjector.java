/*
 * Fills DashboardPresenter's two injected fields from providers. injectMembers sets both fields on
 * an instance, while each static helper sets one field from a provider it is given. Every
 * assignment asks its provider with get(), so whether instances are shared between presenters
 * depends on the provider passed in.
 */
package com.rensalio.obdenor.feature.home.dashboard;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPresenter_MembersInjector implements MembersInjector<DashboardPresenter> {
    private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

    private final Provider<UIHandler> uiHandlerProvider;

    public DashboardPresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
        this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    public static MembersInjector<DashboardPresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
        return new DashboardPresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
    }

    @Override
    public void injectMembers(DashboardPresenter instance) {
        // A null instance is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The library is fetched and assigned before the UI handler.
            instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
            instance.uiHandler = uiHandlerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these static helpers do not check the instance for null.
     */
    public static void injectObdenorConsumerLib(DashboardPresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
        instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
    }

    public static void injectUiHandler(DashboardPresenter instance, Provider<UIHandler> uiHandlerProvider) {
        instance.uiHandler = uiHandlerProvider.get();
    }
}
