/*
 * Creates a new DeviceErrorsPresenter on every get and fills its library and UI handler fields
 * through the given members injector before returning it. Nothing is kept between calls, so two
 * gets give two separate presenters.
 */
package com.rensalio.obdenor.feature.support.errors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceErrorsPresenter_Factory implements Factory<DeviceErrorsPresenter> {
  private final MembersInjector<DeviceErrorsPresenter> deviceErrorsPresenterMembersInjector;

  public DeviceErrorsPresenter_Factory(
      MembersInjector<DeviceErrorsPresenter> deviceErrorsPresenterMembersInjector) {
    this.deviceErrorsPresenterMembersInjector = deviceErrorsPresenterMembersInjector;
  }

  @Override
  public DeviceErrorsPresenter get() {
    // The no-argument constructor runs first and the fields are set only afterwards, so the
    // constructor cannot use them.
    return MembersInjectors.injectMembers(
        deviceErrorsPresenterMembersInjector, new DeviceErrorsPresenter());
  }

  public static Factory<DeviceErrorsPresenter> create(
      MembersInjector<DeviceErrorsPresenter> deviceErrorsPresenterMembersInjector) {
    return new DeviceErrorsPresenter_Factory(deviceErrorsPresenterMembersInjector);
  }
}
