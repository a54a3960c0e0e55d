/*
 * Dagger component, scoped per feature, that takes bindings from ObdenorConsumerLibComponent and
 * NavigationModule to inject AccountFragment and build AccountPresenter.
 */
package com.rensalio.obdenor.feature.account.global;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(
        dependencies = ObdenorConsumerLibComponent.class,
        modules = NavigationModule.class
)
interface AccountComponent {
    void inject(AccountFragment fragment);
    AccountPresenter presenter();
}
