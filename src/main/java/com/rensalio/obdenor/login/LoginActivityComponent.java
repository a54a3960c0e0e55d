package com.rensalio.obdenor.login;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Built per feature. Library objects come from ObdenorConsumerLibComponent; navigation starters
 * come from NavigationModule.
 */
@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class,
        modules = {
                NavigationModule.class
        }
)
interface LoginActivityComponent {
    void inject(LoginActivity loginActivity);

    LoginPresenter presenter();
}
