/*
 * Builds ZonesPresenter instances: get creates a presenter with the no-argument constructor and
 * runs it through the held members injector before returning it. create is a static shortcut to
 * the constructor.
 */
package com.rensalio.obdenor.feature.home.zones;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ZonesPresenter_Factory implements Factory<ZonesPresenter> {
  /**
   * Supplies obdenorConsumerLib and uiHandler to each new presenter.
   */
  private final MembersInjector<ZonesPresenter> zonesPresenterMembersInjector;

  public ZonesPresenter_Factory(MembersInjector<ZonesPresenter> zonesPresenterMembersInjector) {
    this.zonesPresenterMembersInjector = zonesPresenterMembersInjector;
  }

  @Override
  public ZonesPresenter get() {
    // A presenter is never handed out before obdenorConsumerLib and uiHandler are assigned.
    return MembersInjectors.injectMembers(
        zonesPresenterMembersInjector, new ZonesPresenter());
  }

  public static Factory<ZonesPresenter> create(
      MembersInjector<ZonesPresenter> zonesPresenterMembersInjector) {
    return new ZonesPresenter_Factory(zonesPresenterMembersInjector);
  }
}
