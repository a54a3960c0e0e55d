package com.rensalio.obdenor.intro;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Depends on ObdenorConsumerLibComponent for the library; NavigationModule supplies the intent
 * starter.
 */
@PerFeature
@Component (dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface IntroActivityComponent {

    IntroPresenter presenter();

    void inject(IntroActivity introActivity);
}
