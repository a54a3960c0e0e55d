package com.rensalio.obdenor.feature.home.dashboard;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * The consumer library and UI handler come from ObdenorConsumerLibComponent, which callers must
 * supply.
 */
@PerFeature
@Component(
  dependencies = ObdenorConsumerLibComponent.class,
  modules = NavigationModule.class
)
interface DashboardComponent {

  DashboardPresenter presenter();

  void inject(DashboardFragment fragment);
}
