/*
 * Dagger component for one feature that takes its bindings from ObdenorConsumerLibComponent and
 * NavigationModule, then hands out the presenter and fills the fragment.
 */
package com.rensalio.obdenor.feature.account.email;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface AccountEmailComponent {
    AccountEmailPresenter presenter();

    void inject(AccountEmailFragment fragment);
}
