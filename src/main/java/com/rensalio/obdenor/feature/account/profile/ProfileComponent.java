package com.rensalio.obdenor.feature.account.profile;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Scoped per feature. Its lib and UI handler come from ObdenorConsumerLibComponent, which must be
 * handed to the builder.
 */
@Component(modules = NavigationModule.class, dependencies = ObdenorConsumerLibComponent.class)
@PerFeature
interface ProfileComponent {
    ProfilePresenter presenter();

    void inject(ProfileFragment object);
}
