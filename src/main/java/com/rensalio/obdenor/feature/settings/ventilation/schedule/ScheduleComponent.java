package com.rensalio.obdenor.feature.settings.ventilation.schedule;

import com.rensalio.mvp.PerFeature;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Per-feature graph. The library component supplies ObdenorConsumerLib and UIHandler, and
 * NavigationModule supplies the fragment transaction starter.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class, modules = NavigationModule.class)
interface ScheduleComponent {

    SchedulePresenter presenter();

    void inject(ScheduleFragment scheduleFragment);
}
