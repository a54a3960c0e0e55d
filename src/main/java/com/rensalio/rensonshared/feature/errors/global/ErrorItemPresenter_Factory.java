/*
 * Dagger factory that builds ErrorItemPresenter through its package-private constructor and then
 * runs the given members injector on it. DaggerErrorItemComponent creates it with a no-op
 * injector, since the presenter has no injected fields.
 */
package com.rensalio.rensonshared.feature.errors.global;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ErrorItemPresenter_Factory implements Factory<ErrorItemPresenter> {
	private final MembersInjector<ErrorItemPresenter> errorItemPresenterMembersInjector;

	public ErrorItemPresenter_Factory(
			MembersInjector<ErrorItemPresenter> errorItemPresenterMembersInjector) {
		this.errorItemPresenterMembersInjector = errorItemPresenterMembersInjector;
	}

	@Override
	public ErrorItemPresenter get() {
		// A new presenter is made on every call; nothing is cached here.
		return MembersInjectors.injectMembers(errorItemPresenterMembersInjector, new ErrorItemPresenter());
	}

	public static Factory<ErrorItemPresenter> create(
			MembersInjector<ErrorItemPresenter> errorItemPresenterMembersInjector) {
		return new ErrorItemPresenter_Factory(errorItemPresenterMembersInjector);
	}
}
