/*
 * Contract for the password screen: hands out a presenter and injects fragments.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@PerFeature
@Component
interface WifiPasswordComponent {
    WifiPasswordPresenter presenter();

    void inject(WifiPasswordFragment fragment);
}
