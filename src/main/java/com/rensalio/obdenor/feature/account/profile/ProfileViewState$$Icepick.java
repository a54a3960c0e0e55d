/*
 * Saves and restores ProfileViewState's residents and yearOfBirth in a Bundle, and chains to the
 * base class helper for the inherited fields.
 */
package com.rensalio.obdenor.feature.account.profile;

import android.os.Bundle;

import com.rensalio.rensonshared.feature.account.profile.BaseProfileViewState$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfileViewState$$Icepick<T extends ProfileViewState> extends BaseProfileViewState$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.account.profile.ProfileViewState$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the target keeps its current values and the base
    // fields are not restored either.
    if (state == null) return;
    target.residents = H.getInt(state, "residents");
    target.yearOfBirth = H.getLong(state, "yearOfBirth");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // yearOfBirth is saved as its raw millisecond value, with 0 meaning no date. These keys must
    // match the ones read in restore.
    H.putInt(state, "residents", target.residents);
    H.putLong(state, "yearOfBirth", target.yearOfBirth);
  }
}
