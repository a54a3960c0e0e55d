/*
 * Declares the ventilation profile screen's scoped Dagger graph, which draws library objects from
 * the parent component and navigation from NavigationModule.
 */
package com.rensalio.obdenor.feature.home.profile;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface VentilationProfileComponent {

    VentilationProfilePresenter presenter();

    void inject(VentilationProfileFragment ventilationProfileFragment);
}
