package com.rensalio.obdenor.feature.support.errordetails;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Must be built with a ObdenorConsumerLibComponent; build() throws without one.
 */
@Component(dependencies = ObdenorConsumerLibComponent.class)
@PerFeature
interface ErrorDetailsComponent {

  // Dependency management
  ErrorDetailsPresenter presenter();

  void inject(ErrorDetailsFragment fragment);
}
