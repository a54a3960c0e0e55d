/*
 * MVP view contract for a screen that receives FAQ sections to display.
 */
package com.rensalio.rensonshared.feature.support.faq;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.obdenor.rensonlib.FaqSection;

import java.util.Collection;

public interface FAQView extends MvpView {
    void showSections(Collection<FaqSection> faqSections);
}
