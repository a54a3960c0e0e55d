/*
 * Dagger component that supplies the result screen's presenter and injects members into its
 * fragment.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@PerFeature
@Component
interface AddDeviceResultComponent {

    AddDeviceResultPresenter presenter();

    void inject(AddDeviceResultFragment addDeviceResultFragment);
}
