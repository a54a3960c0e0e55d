/*
 * Dagger factory that builds a NetworkConfigurationPresenter with its no-argument constructor and
 * passes it to the members injector, so each get() returns a new presenter with uiHandler and
 * obdenorConsumerLib already set.
 */
package com.rensalio.obdenor.feature.settings.network;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NetworkConfigurationPresenter_Factory implements Factory<NetworkConfigurationPresenter> {
  private final MembersInjector<NetworkConfigurationPresenter> networkConfigurationPresenterMembersInjector;

  public NetworkConfigurationPresenter_Factory(
      MembersInjector<NetworkConfigurationPresenter> networkConfigurationPresenterMembersInjector) {
    this.networkConfigurationPresenterMembersInjector = networkConfigurationPresenterMembersInjector;
  }

  @Override
  public NetworkConfigurationPresenter get() {
    return MembersInjectors.injectMembers(
        networkConfigurationPresenterMembersInjector, new NetworkConfigurationPresenter());
  }

  /**
   * Only wraps the injector; no presenter is made until get() is called.
   */
  public static Factory<NetworkConfigurationPresenter> create(
      MembersInjector<NetworkConfigurationPresenter> networkConfigurationPresenterMembersInjector) {
    return new NetworkConfigurationPresenter_Factory(networkConfigurationPresenterMembersInjector);
  }
}
