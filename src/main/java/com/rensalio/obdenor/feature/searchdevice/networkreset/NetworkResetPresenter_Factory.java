/*
 * Supplies presenters for dependency injection. get() creates one with the no-argument
 * constructor, then runs the members injector on it and returns the filled instance. create only
 * wraps an injector, so a new presenter is built on every get().
 */
package com.rensalio.obdenor.feature.searchdevice.networkreset;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NetworkResetPresenter_Factory
    implements Factory<NetworkResetPresenter> {
  private final MembersInjector<NetworkResetPresenter> networkResetPresenterMembersInjector;

  public NetworkResetPresenter_Factory(
      MembersInjector<NetworkResetPresenter> networkResetPresenterMembersInjector) {
    this.networkResetPresenterMembersInjector = networkResetPresenterMembersInjector;
  }

  @Override
  public NetworkResetPresenter get() {
    // Fields are filled after construction, so the constructor must not use uiHandler or
    // obdenorConsumerLib.
    return MembersInjectors.injectMembers(
        networkResetPresenterMembersInjector, new NetworkResetPresenter());
  }

  public static Factory<NetworkResetPresenter> create(
      MembersInjector<NetworkResetPresenter> networkResetPresenterMembersInjector) {
    return new NetworkResetPresenter_Factory(networkResetPresenterMembersInjector);
  }
}
