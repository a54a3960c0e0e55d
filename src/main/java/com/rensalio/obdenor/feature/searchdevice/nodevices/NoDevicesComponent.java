/*
 * Declares the no-devices component, which hands out the presenter and injects the fragment.
 */
package com.rensalio.obdenor.feature.searchdevice.nodevices;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@PerFeature
@Component
interface NoDevicesComponent {
    NoDevicesPresenter presenter();

    void inject(NoDevicesFragment fragment);
}
