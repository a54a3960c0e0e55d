/*
 * Declares the per-feature link-device graph, which depends on the consumer-lib component and
 * NavigationModule and exposes the presenter and fragment injection.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface LinkDeviceComponent {

    LinkDevicePresenter presenter();

    void inject(LinkDeviceFragment fragment);

}
