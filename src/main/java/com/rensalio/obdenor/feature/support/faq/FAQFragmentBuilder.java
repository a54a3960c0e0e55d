package com.rensalio.obdenor.feature.support.faq;

import android.os.Bundle;

/**
 * Builder to assist with creating instances of {@link FAQFragment}.
 */

public final class FAQFragmentBuilder {


  /**
   * This Bundle is never filled, and both build methods attach this same instance to every
   * fragment they produce.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Create an {@link FAQFragment} instance using the provided Bundle for arguments.
   */
  public FAQFragment build() {
    FAQFragment fragment = new FAQFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Fill arguments to the provided {@link FAQFragment}
   */
  public <F extends FAQFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject arguments to the provided {@link FAQFragment}
   */
  public static final void injectArguments(FAQFragment fragment) {
  }

}
