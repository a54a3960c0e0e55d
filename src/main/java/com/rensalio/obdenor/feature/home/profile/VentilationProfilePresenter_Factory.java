/*
 * Dagger factory that builds a VentilationProfilePresenter with its no-argument constructor. It
 * then fills the presenter's injected fields through the members injector it was created with.
 */
package com.rensalio.obdenor.feature.home.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VentilationProfilePresenter_Factory implements Factory<VentilationProfilePresenter> {
	private final MembersInjector<VentilationProfilePresenter> ventilationProfilePresenterMembersInjector;

	public VentilationProfilePresenter_Factory(MembersInjector<VentilationProfilePresenter> ventilationProfilePresenterMembersInjector) {
		this.ventilationProfilePresenterMembersInjector = ventilationProfilePresenterMembersInjector;
	}

	@Override
	public VentilationProfilePresenter get() {
		// Fields are injected after construction, so the constructor cannot use obdenorConsumerLib
		// or uiHandler.
		return MembersInjectors.injectMembers(ventilationProfilePresenterMembersInjector,
				new VentilationProfilePresenter());
	}

	/**
	 * Static entry point for the factory. Every get() on the result creates a new presenter, since
	 * nothing is cached here.
	 */
	public static Factory<VentilationProfilePresenter> create(MembersInjector<VentilationProfilePresenter> ventilationProfilePresenterMembersInjector) {
		return new VentilationProfilePresenter_Factory(ventilationProfilePresenterMembersInjector);
	}
}
