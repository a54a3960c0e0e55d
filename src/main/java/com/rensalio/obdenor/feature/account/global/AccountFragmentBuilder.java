/*
 * Stores an Account in a fragment arguments Bundle under the key "account" and later copies it
 * back into the fragment's account field. build(F) accepts an existing AccountFragment or subclass
 * instead of making a new one.
 */
package com.rensalio.obdenor.feature.account.global;

import android.os.Bundle;

import com.rensalio.rensonshared.model.account.Account;

public final class AccountFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AccountFragmentBuilder(Account account) {
    mArguments.putParcelable("account", account);
  }

  public static AccountFragment newAccountFragment(Account account) {
    return new AccountFragmentBuilder(account).build();
  }

  /**
   * Must run after the arguments are set. A fragment built without this builder throws
   * IllegalStateException here.
   */
  public static final void injectArguments(AccountFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!bundle.containsKey("account")) {
      throw new IllegalStateException("required argument account is not set");
    }
    // containsKey only checks that the key exists, so an Account stored as null passes the check
    // and assigns null.
    fragment.account = (Account) bundle.getParcelable("account");
  }

  public AccountFragment build() {
    AccountFragment fragment = new AccountFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends AccountFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
