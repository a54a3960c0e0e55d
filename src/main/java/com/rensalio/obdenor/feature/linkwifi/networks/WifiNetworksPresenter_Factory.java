/*
 * Creates WifiNetworksPresenter instances by calling the no-argument constructor and then running
 * the members injector on the new object.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WifiNetworksPresenter_Factory implements Factory<WifiNetworksPresenter> {
  private final MembersInjector<WifiNetworksPresenter> wifiNetworksPresenterMembersInjector;

  public WifiNetworksPresenter_Factory(
      MembersInjector<WifiNetworksPresenter> wifiNetworksPresenterMembersInjector) {
    this.wifiNetworksPresenterMembersInjector = wifiNetworksPresenterMembersInjector;
  }

  @Override
  public WifiNetworksPresenter get() {
    // Injection runs after construction, so the presenter's fields are set only once get returns.
    return MembersInjectors.injectMembers(
        wifiNetworksPresenterMembersInjector, new WifiNetworksPresenter());
  }

  /**
   * The injector passed here must already hold the library and UI handler providers.
   */
  public static Factory<WifiNetworksPresenter> create(
      MembersInjector<WifiNetworksPresenter> wifiNetworksPresenterMembersInjector) {
    return new WifiNetworksPresenter_Factory(wifiNetworksPresenterMembersInjector);
  }
}
