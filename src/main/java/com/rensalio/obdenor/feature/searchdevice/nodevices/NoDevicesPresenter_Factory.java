/*
 * Supplies NoDevicesPresenter instances to the component. Each get() constructs a new presenter
 * and runs it through the members injector given to create, which DaggerNoDevicesComponent
 * supplies as a no-op.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoDevicesPresenter_Factory implements Factory<NoDevicesPresenter> {
  private final MembersInjector<NoDevicesPresenter> noDevicesPresenterMembersInjector;

  public NoDevicesPresenter_Factory(
      MembersInjector<NoDevicesPresenter> noDevicesPresenterMembersInjector) {
    this.noDevicesPresenterMembersInjector = noDevicesPresenterMembersInjector;
  }

  @Override
  public NoDevicesPresenter get() {
    // injectMembers returns the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        noDevicesPresenterMembersInjector, new NoDevicesPresenter());
  }

  public static Factory<NoDevicesPresenter> create(
      MembersInjector<NoDevicesPresenter> noDevicesPresenterMembersInjector) {
    return new NoDevicesPresenter_Factory(noDevicesPresenterMembersInjector);
  }
}
