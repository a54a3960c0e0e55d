/*
 * Provides WifiPasswordPresenter instances, each one new and run through the stored members
 * injector before it is returned.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WifiPasswordPresenter_Factory implements Factory<WifiPasswordPresenter> {
  private final MembersInjector<WifiPasswordPresenter> wifiPasswordPresenterMembersInjector;

  public WifiPasswordPresenter_Factory(
      MembersInjector<WifiPasswordPresenter> wifiPasswordPresenterMembersInjector) {
    this.wifiPasswordPresenterMembersInjector = wifiPasswordPresenterMembersInjector;
  }

  @Override
  public WifiPasswordPresenter get() {
    // Builds a new presenter on every get() call, so no presenter is shared between callers. It
    // runs the injector on the new presenter and returns that same presenter.
    return MembersInjectors.injectMembers(
        wifiPasswordPresenterMembersInjector, new WifiPasswordPresenter());
  }

  public static Factory<WifiPasswordPresenter> create(
      MembersInjector<WifiPasswordPresenter> wifiPasswordPresenterMembersInjector) {
    return new WifiPasswordPresenter_Factory(wifiPasswordPresenterMembersInjector);
  }
}
