/*
 * Supplies the FAQ screen's sections by asking the injected ObdenorConsumerLib. The field is
 * filled after construction, so getFaqSections only works on instances produced through the
 * component.
 */
package com.rensalio.obdenor.feature.support.faq;

import com.rensalio.rensonshared.feature.support.faq.BaseFAQPresenter;
import com.obdenor.rensonlib.FaqSection;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import java.util.Collection;

import javax.inject.Inject;

@SuppressWarnings("unused")
class FAQPresenter extends BaseFAQPresenter {

    @Inject
    ObdenorConsumerLib obdenorConsumerLib;

    @Inject
    FAQPresenter() {

    }

    @Override
    protected Collection<FaqSection> getFaqSections() {
        return obdenorConsumerLib.getFaqSections();
    }

}
