/*
 * Builds a FAQ component from the application's lib component in injectDependencies, then hands
 * out presenters from it. injectDependencies must run before createPresenter, or faqComponent is
 * still null.
 */
package com.rensalio.obdenor.feature.support.faq;

import com.rensalio.obdenor.ConsumerApplication;
import com.rensalio.rensonshared.feature.support.faq.BaseFAQFragment;

public class FAQFragment extends BaseFAQFragment<FAQPresenter> {

    private FAQComponent faqComponent;

    @Override
    public FAQPresenter createPresenter() {
        return faqComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        faqComponent = DaggerFAQComponent.builder()
                .obdenorConsumerLibComponent(ConsumerApplication.getObdenorConsumerLibComponent(getContext()))
                .build();
        faqComponent.inject(this);
    }

}
