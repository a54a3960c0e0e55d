/*
 * Dagger factory for DetailsPresenter: get builds a new presenter with the no-argument constructor
 * on each call and has the MembersInjector given to create fill its injected fields before
 * returning it.
 */
package com.rensalio.obdenor.feature.home.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetailsPresenter_Factory implements Factory<DetailsPresenter> {
  private final MembersInjector<DetailsPresenter> detailsPresenterMembersInjector;

  public DetailsPresenter_Factory(
      MembersInjector<DetailsPresenter> detailsPresenterMembersInjector) {
    this.detailsPresenterMembersInjector = detailsPresenterMembersInjector;
  }

  @Override
  public DetailsPresenter get() {
    // injectMembers hands back the same instance it injected.
    return MembersInjectors.injectMembers(
        detailsPresenterMembersInjector, new DetailsPresenter());
  }

  public static Factory<DetailsPresenter> create(
      MembersInjector<DetailsPresenter> detailsPresenterMembersInjector) {
    return new DetailsPresenter_Factory(detailsPresenterMembersInjector);
  }
}
