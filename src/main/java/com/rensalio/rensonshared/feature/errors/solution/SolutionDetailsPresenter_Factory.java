/*
 * Dagger factory that makes a new SolutionDetailsPresenter on every get and then runs the given
 * members injector on it. DaggerSolutionDetailsComponent supplies a no-op injector, since the
 * presenter has no injected fields, so get amounts to calling the constructor.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SolutionDetailsPresenter_Factory implements Factory<SolutionDetailsPresenter> {
	private final MembersInjector<SolutionDetailsPresenter> solutionDetailsPresenterMembersInjector;

	public SolutionDetailsPresenter_Factory(
			MembersInjector<SolutionDetailsPresenter> solutionDetailsPresenterMembersInjector) {
		this.solutionDetailsPresenterMembersInjector = solutionDetailsPresenterMembersInjector;
	}

	@Override
	public SolutionDetailsPresenter get() {
		return MembersInjectors.injectMembers(
				solutionDetailsPresenterMembersInjector, new SolutionDetailsPresenter());
	}

	/**
	 * DaggerSolutionDetailsComponent uses this static entry point when it wires its presenter
	 * provider.
	 */
	public static Factory<SolutionDetailsPresenter> create(
			MembersInjector<SolutionDetailsPresenter> solutionDetailsPresenterMembersInjector) {
		return new SolutionDetailsPresenter_Factory(solutionDetailsPresenterMembersInjector);
	}
}
