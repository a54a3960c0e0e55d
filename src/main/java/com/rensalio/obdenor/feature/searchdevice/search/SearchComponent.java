package com.rensalio.obdenor.feature.searchdevice.search;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Depends on ObdenorConsumerLibComponent for the library and UI handler that SearchPresenter needs.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface SearchComponent {
    SearchPresenter presenter();

    void inject(SearchFragment fragment);
}
