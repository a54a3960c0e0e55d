/*
 * Creates PersonalizeZonesFragment instances carrying an argument Bundle. The builder takes no
 * arguments, so the Bundle stays empty and injectArguments has nothing to read.
 */
package com.rensalio.obdenor.feature.personalize.zones;

import android.os.Bundle;

public final class PersonalizeZonesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PersonalizeZonesFragment build() {
    PersonalizeZonesFragment fragment = new PersonalizeZonesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods hand the same Bundle instance to every fragment built from one builder.
   */
  public <F extends PersonalizeZonesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(PersonalizeZonesFragment fragment) {
  }
}
