/*
 * Supplies ErrorDetailsPresenters: get() builds a new presenter on every call and runs it through
 * the given members injector, which DaggerErrorDetailsComponent sets to a no-op.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ErrorDetailsPresenter_Factory implements Factory<ErrorDetailsPresenter> {
  private final MembersInjector<ErrorDetailsPresenter> errorDetailsPresenterMembersInjector;

  public ErrorDetailsPresenter_Factory(MembersInjector<ErrorDetailsPresenter> errorDetailsPresenterMembersInjector) {
    this.errorDetailsPresenterMembersInjector = errorDetailsPresenterMembersInjector;
  }

  @Override
  public ErrorDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        errorDetailsPresenterMembersInjector, new ErrorDetailsPresenter());
  }

  /**
   * Used by the component to wrap a members injector in a new factory.
   */
  public static Factory<ErrorDetailsPresenter> create(MembersInjector<ErrorDetailsPresenter> errorDetailsPresenterMembersInjector) {
    return new ErrorDetailsPresenter_Factory(errorDetailsPresenterMembersInjector);
  }
}
