/*
 * Declares the reset-password graph: it takes the library and UI handler from
 * ObdenorConsumerLibComponent and uses NavigationModule, exposing a presenter getter and fragment
 * field injection.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface ResetPasswordComponent {

    ResetPasswordPresenter presenter();

    void inject(ResetPasswordFragment resetPasswordFragment);
}
