/*
 * Declares the per-feature Dagger component for the details screen, which depends on
 * ObdenorConsumerLibComponent and NavigationModule and both injects DetailsFragment and supplies
 * DetailsPresenter.
 */
package com.rensalio.obdenor.feature.home.details;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class,
        modules = {NavigationModule.class}
)
interface DetailsComponent {

    void inject(DetailsFragment detailsFragment);

    DetailsPresenter presenter();
}
