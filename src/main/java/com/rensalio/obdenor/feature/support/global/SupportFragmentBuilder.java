package com.rensalio.obdenor.feature.support.global;

import android.os.Bundle;

/**
 * Builder to assist with creating instances of {@link SupportFragment}.
 */

public final class SupportFragmentBuilder {


  /**
   * This Bundle is never filled, and both build methods attach this same instance to every
   * fragment they produce.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Create an {@link SupportFragment} instance using the provided Bundle for arguments.
   */
  public SupportFragment build() {
    SupportFragment fragment = new SupportFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Fill arguments to the provided {@link SupportFragment}
   */
  public <F extends SupportFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject arguments to the provided {@link SupportFragment}
   */
  public static final void injectArguments(SupportFragment fragment) {
  }

}
