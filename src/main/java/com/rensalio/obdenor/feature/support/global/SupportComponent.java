/*
 * Declares the support feature's graph: the lib and UI handler come from the parent lib component,
 * and the fragment's transaction starter comes from NavigationModule.
 */
package com.rensalio.obdenor.feature.support.global;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(
    dependencies = ObdenorConsumerLibComponent.class,
    modules = NavigationModule.class
)
interface SupportComponent {

    SupportPresenter presenter();

    void inject(SupportFragment target);

}
