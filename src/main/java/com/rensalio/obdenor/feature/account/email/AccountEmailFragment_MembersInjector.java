/*
 * Sets the fragment's @Inject fragmentTransactionStarter field from a Provider.
 * DaggerAccountEmailComponent creates one of these injectors and calls injectMembers from its
 * inject method.
 */
package com.rensalio.obdenor.feature.account.email;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEmailFragment_MembersInjector
    implements MembersInjector<AccountEmailFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public AccountEmailFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<AccountEmailFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    return new AccountEmailFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(AccountEmailFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether repeated injections share a starter depends
    // on the provider.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  /**
   * Static form that sets the field on an existing instance without building an injector. A null
   * instance ends in a NullPointerException from the field access.
   */
  public static void injectFragmentTransactionStarter(AccountEmailFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
