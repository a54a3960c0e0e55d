package com.rensalio.obdenor.feature.home.manual;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Per-feature scope. It depends on ObdenorConsumerLibComponent, and NavigationModule can be left to
 * its default.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface ManualModeComponent {

    ManualModePresenter presenter();

    void inject(ManualModeFragment manualModeFragment);
}
