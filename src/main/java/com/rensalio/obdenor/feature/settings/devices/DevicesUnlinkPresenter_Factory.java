/*
 * Creates presenters: each get() constructs a new DevicesUnlinkPresenter and runs the members
 * injector on it, so obdenorConsumerLib and uiHandler are set before the presenter is returned.
 */
package com.rensalio.obdenor.feature.settings.devices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DevicesUnlinkPresenter_Factory implements Factory<DevicesUnlinkPresenter> {
  private final MembersInjector<DevicesUnlinkPresenter> devicesUnlinkPresenterMembersInjector;

  public DevicesUnlinkPresenter_Factory(MembersInjector<DevicesUnlinkPresenter> devicesUnlinkPresenterMembersInjector) {
    this.devicesUnlinkPresenterMembersInjector = devicesUnlinkPresenterMembersInjector;
  }

  @Override
  public DevicesUnlinkPresenter get() {
    // Nothing is cached here, so two calls return two separate presenters.
    return MembersInjectors.injectMembers(devicesUnlinkPresenterMembersInjector, new DevicesUnlinkPresenter());
  }

  public static Factory<DevicesUnlinkPresenter> create(MembersInjector<DevicesUnlinkPresenter> devicesUnlinkPresenterMembersInjector) {
    return new DevicesUnlinkPresenter_Factory(devicesUnlinkPresenterMembersInjector);
  }
}
