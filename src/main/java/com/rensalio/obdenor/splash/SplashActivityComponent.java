/*
 * Declares the splash graph, which draws on ObdenorConsumerLibComponent and NavigationModule to
 * inject SplashActivity and hand out a SplashPresenter.
 */
package com.rensalio.obdenor.splash;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface SplashActivityComponent {

    void inject(SplashActivity activity);

    SplashPresenter presenter();

}
