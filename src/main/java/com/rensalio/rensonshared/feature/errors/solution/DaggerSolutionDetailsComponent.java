/*
 * Dagger component for the solution details card. presenter() returns a new
 * SolutionDetailsPresenter from a factory wired with a no-op members injector, and inject leaves
 * the fragment untouched. SolutionDetailsFragment calls create() and then inject() from its
 * injectDependencies.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSolutionDetailsComponent implements SolutionDetailsComponent {
	private Provider<SolutionDetailsPresenter> solutionDetailsPresenterProvider;

	private DaggerSolutionDetailsComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static SolutionDetailsComponent create() {
		return new Builder().build();
	}

	private void initialize(final Builder builder) {

		this.solutionDetailsPresenterProvider =
				SolutionDetailsPresenter_Factory.create(MembersInjectors.<SolutionDetailsPresenter>noOp());
	}

	@Override
	public SolutionDetailsPresenter presenter() {
		return solutionDetailsPresenterProvider.get();
	}

	@Override
	public void inject(SolutionDetailsFragment fragment) {
		// The fragment's fields are filled by FragmentArgs and ButterKnife rather than Dagger, so
		// this injector does nothing.
		MembersInjectors.<SolutionDetailsFragment>noOp().injectMembers(fragment);
	}

	public static final class Builder {
		private Builder() {
		}

		public SolutionDetailsComponent build() {
			return new DaggerSolutionDetailsComponent(this);
		}
	}
}
