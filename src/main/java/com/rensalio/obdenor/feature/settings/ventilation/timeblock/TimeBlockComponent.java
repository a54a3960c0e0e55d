/*
 * Dagger component for the time-block screen, scoped per feature, that hands out its presenter and
 * fills the fragment's injected fields.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;

import dagger.Component;

@PerFeature
@Component(modules = NavigationModule.class)
interface TimeBlockComponent {
    TimeBlockPresenter presenter();

    void inject(TimeBlockFragment fragment);
}
