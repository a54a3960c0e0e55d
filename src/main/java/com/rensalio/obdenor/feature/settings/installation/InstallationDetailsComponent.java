/*
 * Declares the feature-scoped component that supplies the presenter and injects the fragment,
 * using the parent library component and navigation module.
 */
package com.rensalio.obdenor.feature.settings.installation;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(
  dependencies = {ObdenorConsumerLibComponent.class},
  modules = {NavigationModule.class}
)
interface InstallationDetailsComponent {
  // Returns a new presenter per call, as implemented.
  InstallationDetailsPresenter presenter();

  void inject(InstallationDetailsFragment installationDetailsFragment);
}
