package com.rensalio.obdenor.feature.support.faq;

import com.rensalio.mvp.PerFeature;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;

import dagger.Component;

/**
 * Depends on ObdenorConsumerLibComponent for the lib that FAQPresenter reads its sections from.
 */
@PerFeature
@Component(dependencies = ObdenorConsumerLibComponent.class)
interface FAQComponent {

    FAQPresenter presenter();

    void inject(FAQFragment target);

}
