/*
 * Dagger factory that builds a new presenter on every get call and then runs the supplied members
 * injector on it.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddDeviceResultPresenter_Factory implements Factory<AddDeviceResultPresenter> {
  private final MembersInjector<AddDeviceResultPresenter> addDeviceResultPresenterMembersInjector;

  public AddDeviceResultPresenter_Factory(
      MembersInjector<AddDeviceResultPresenter> addDeviceResultPresenterMembersInjector) {
    this.addDeviceResultPresenterMembersInjector = addDeviceResultPresenterMembersInjector;
  }

  @Override
  public AddDeviceResultPresenter get() {
    // get never caches, so each caller receives a separate presenter instance.
    return MembersInjectors.injectMembers(
        addDeviceResultPresenterMembersInjector, new AddDeviceResultPresenter());
  }

  public static Factory<AddDeviceResultPresenter> create(
      MembersInjector<AddDeviceResultPresenter> addDeviceResultPresenterMembersInjector) {
    return new AddDeviceResultPresenter_Factory(addDeviceResultPresenterMembersInjector);
  }
}
