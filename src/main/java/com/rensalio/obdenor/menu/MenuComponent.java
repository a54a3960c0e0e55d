package com.rensalio.obdenor.menu;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Everything this component provides comes from ObdenorConsumerLibComponent, which must be passed
 * to the builder.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface MenuComponent {
    MenuPresenter presenter();

    void inject(MenuFragment fragment);
}
