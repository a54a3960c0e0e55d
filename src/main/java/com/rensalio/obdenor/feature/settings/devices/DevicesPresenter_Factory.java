/*
 * Creates DevicesPresenter instances. Each get() builds a new presenter with its no-argument
 * constructor and fills its fields through the given members injector before returning it.
 */
package com.rensalio.obdenor.feature.settings.devices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {
    private final MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;

    public DevicesPresenter_Factory(MembersInjector<DevicesPresenter> devicesPresenterMembersInjector) {
        this.devicesPresenterMembersInjector = devicesPresenterMembersInjector;
    }

    @Override
    public DevicesPresenter get() {
        // injectMembers returns the same instance after injecting, so callers never receive a
        // presenter with unset fields.
        return MembersInjectors.injectMembers(devicesPresenterMembersInjector, new DevicesPresenter());
    }

    public static Factory<DevicesPresenter> create(MembersInjector<DevicesPresenter> devicesPresenterMembersInjector) {
        return new DevicesPresenter_Factory(devicesPresenterMembersInjector);
    }
}
