/*
 * Fills the two @Inject fields of VentilationProfilePresenter, obdenorConsumerLib and uiHandler,
 * with values from their Providers. injectMembers sets both fields and rejects a null instance
 * with a NullPointerException. The two static helpers each set one field and do no null check, so
 * a null instance there fails on the field write instead.
 */
package com.rensalio.obdenor.feature.home.profile;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VentilationProfilePresenter_MembersInjector implements MembersInjector<VentilationProfilePresenter> {
	private final Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
	private final Provider<UIHandler> uiHandlerProvider;

	public VentilationProfilePresenter_MembersInjector(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
		this.obdenorConsumerLibProvider = obdenorConsumerLibProvider;
		this.uiHandlerProvider = uiHandlerProvider;
	}

	public static MembersInjector<VentilationProfilePresenter> create(Provider<ObdenorConsumerLib> obdenorConsumerLibProvider, Provider<UIHandler> uiHandlerProvider) {
		return new VentilationProfilePresenter_MembersInjector(obdenorConsumerLibProvider, uiHandlerProvider);
	}

	@Override
	public void injectMembers(VentilationProfilePresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The providers are asked on every call, so whether presenters share these objects depends
		// on how the providers are scoped.
		instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
		instance.uiHandler = uiHandlerProvider.get();
	}

	public static void injectObdenorConsumerLib(VentilationProfilePresenter instance, Provider<ObdenorConsumerLib> obdenorConsumerLibProvider) {
		instance.obdenorConsumerLib = obdenorConsumerLibProvider.get();
	}

	public static void injectUiHandler(VentilationProfilePresenter instance, Provider<UIHandler> uiHandlerProvider) {
		instance.uiHandler = uiHandlerProvider.get();
	}
}
