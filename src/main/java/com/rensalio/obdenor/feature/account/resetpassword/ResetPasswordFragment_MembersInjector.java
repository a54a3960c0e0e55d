/*
 * Assigns the fragment's single injected field, fragmentTransactionStarter, from a provider given
 * at creation. The component calls create() once and then injectMembers() for each fragment. The
 * static injectFragmentTransactionStarter performs the same assignment without the null check.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector
    implements MembersInjector<ResetPasswordFragment> {
  private final Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {  
    this.fragmentTransactionStarterProvider = fragmentTransactionStarterProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {  
    return new ResetPasswordFragment_MembersInjector(fragmentTransactionStarterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {  
    // A null fragment fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether fragments share one starter depends on
    // that provider.
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }

  public static void injectFragmentTransactionStarter(
      ResetPasswordFragment instance,
      Provider<FragmentTransactionStarter> fragmentTransactionStarterProvider) {  
    instance.fragmentTransactionStarter = fragmentTransactionStarterProvider.get();
  }
}
