/*
 * Supplies presenters to the component. Each get() constructs a fresh MultipleDevicesPresenter and
 * runs the stored members injector on it before returning it. create() is the static entry the
 * component uses, passing a no-op injector.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MultipleDevicesPresenter_Factory implements Factory<MultipleDevicesPresenter> {
  private final MembersInjector<MultipleDevicesPresenter> multipleDevicesPresenterMembersInjector;

  public MultipleDevicesPresenter_Factory(
      MembersInjector<MultipleDevicesPresenter> multipleDevicesPresenterMembersInjector) {
    this.multipleDevicesPresenterMembersInjector = multipleDevicesPresenterMembersInjector;
  }

  @Override
  public MultipleDevicesPresenter get() {
    // Construction happens before member injection, so the constructor cannot rely on injected
    // members.
    return MembersInjectors.injectMembers(
        multipleDevicesPresenterMembersInjector, new MultipleDevicesPresenter());
  }

  public static Factory<MultipleDevicesPresenter> create(
      MembersInjector<MultipleDevicesPresenter> multipleDevicesPresenterMembersInjector) {
    return new MultipleDevicesPresenter_Factory(multipleDevicesPresenterMembersInjector);
  }
}
