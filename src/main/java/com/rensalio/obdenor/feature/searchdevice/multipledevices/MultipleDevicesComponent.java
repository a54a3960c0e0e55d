/*
 * Declares the feature's Dagger component, which supplies presenters and performs fragment
 * injection.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@PerFeature
@Component
interface MultipleDevicesComponent {
  void inject(MultipleDevicesFragment fragment);

  MultipleDevicesPresenter presenter();
}
