/*
 * Packs an Account into a fragment arguments Bundle under the key "account", and injectArguments
 * reads it back into ProfileFragment.account. The constructor and injectArguments must use the
 * same key.
 */
package com.rensalio.obdenor.feature.account.profile;

import android.os.Bundle;

import com.rensalio.rensonshared.model.account.Account;

public final class ProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ProfileFragmentBuilder(Account account) {
    mArguments.putParcelable("account", account);
  }

  public static ProfileFragment newProfileFragment(Account account) {
    return new ProfileFragmentBuilder(account).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or the key is missing. A null
   * account given to the constructor still sets the key, so in that case this assigns null.
   */
  public static final void injectArguments(ProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("account")) {
      throw new IllegalStateException("required argument account is not set");
    }
    fragment.account = (Account) args.getParcelable("account");
  }

  public ProfileFragment build() {
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built from one builder receives the same Bundle object.
   */
  public <F extends ProfileFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
