/*
 * Factory for NetworkItemPresenter: get builds a new presenter on each call and runs the stored
 * members injector on it before returning it. create wraps a given injector in a new factory.
 */
package com.rensalio.rensonshared.feature.networks.item;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NetworkItemPresenter_Factory implements Factory<NetworkItemPresenter> {
  private final MembersInjector<NetworkItemPresenter> networkItemPresenterMembersInjector;

  public NetworkItemPresenter_Factory(
      MembersInjector<NetworkItemPresenter> networkItemPresenterMembersInjector) {
    this.networkItemPresenterMembersInjector = networkItemPresenterMembersInjector;
  }

  @Override
  public NetworkItemPresenter get() {
    return MembersInjectors.injectMembers(
        networkItemPresenterMembersInjector, new NetworkItemPresenter());
  }

  public static Factory<NetworkItemPresenter> create(
      MembersInjector<NetworkItemPresenter> networkItemPresenterMembersInjector) {
    return new NetworkItemPresenter_Factory(networkItemPresenterMembersInjector);
  }
}
