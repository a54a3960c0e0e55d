package com.rensalio.obdenor.feature.settings.global;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Presenter and fragment get their library objects from ObdenorConsumerLibComponent.
 * NavigationModule supplies the fragment transaction starter.
 */
@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class,
        modules = NavigationModule.class
)
interface SettingsComponent {

    SettingsPresenter presenter();

    void inject(SettingsFragment fragment);
}
