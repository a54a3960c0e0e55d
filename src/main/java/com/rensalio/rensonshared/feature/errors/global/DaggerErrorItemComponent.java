/*
 * Dagger component that hands out ErrorItemPresenter instances. The builder takes no modules, and
 * initialize wires the presenter factory with a no-op members injector, so every presenter() call
 * goes through that factory.
 */
package com.rensalio.rensonshared.feature.errors.global;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerErrorItemComponent implements ErrorItemComponent {
	private Provider<ErrorItemPresenter> errorItemPresenterProvider;

	private DaggerErrorItemComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static ErrorItemComponent create() {
		return new Builder().build();
	}

	private void initialize(final Builder builder) {

		this.errorItemPresenterProvider =
				ErrorItemPresenter_Factory.create(MembersInjectors.<ErrorItemPresenter>noOp());
	}

	@Override
	public ErrorItemPresenter presenter() {
		// Each call returns a new ErrorItemPresenter, because the factory constructs a fresh one
		// on every get.
		return errorItemPresenterProvider.get();
	}

	public static final class Builder {
		private Builder() {
		}

		public ErrorItemComponent build() {
			return new DaggerErrorItemComponent(this);
		}
	}
}
