/*
 * Creates TimeBlockFragment instances with an optional TimeBlock argument stored as a Parcelable
 * under "timeBlock". injectArguments copies that argument back into the fragment's field. Either
 * build method attaches this builder's argument Bundle to the fragment.
 */
package com.rensalio.obdenor.feature.settings.ventilation.timeblock;

import android.os.Bundle;

import com.rensalio.obdenor.model.settings.TimeBlock;

public final class TimeBlockFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TimeBlockFragmentBuilder timeBlock(TimeBlock timeBlock) {
    mArguments.putParcelable("timeBlock", timeBlock);
    return this;
  }

  public static final void injectArguments(TimeBlockFragment fragment) {
    Bundle args = fragment.getArguments();
    // With no arguments or no key, timeBlock is left as it is, which the fragment treats as
    // creating a new block.
    if (args == null) {
      return;
    }
    if (args.containsKey("timeBlock")) {
      fragment.timeBlock = (TimeBlock) args.getParcelable("timeBlock");
    }
  }

  public TimeBlockFragment build() {
    TimeBlockFragment fragment = new TimeBlockFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends TimeBlockFragment> F build(F mFragment) {
    mFragment.setArguments(mArguments);
    return mFragment;
  }
}
