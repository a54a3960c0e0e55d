/*
 * Turns the members injector from DaggerSearchComponent into a presenter factory. create wraps the
 * injector, and get pairs the no-argument constructor with it, so the injected fields are set
 * before the presenter leaves get.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new SearchPresenter and fills its obdenorConsumerLib and uiHandler fields;
 * nothing is cached.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
  }

  @Override
  public SearchPresenter get() {
    // injectMembers returns the instance it was passed once injection is done.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter());
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector);
  }
}
