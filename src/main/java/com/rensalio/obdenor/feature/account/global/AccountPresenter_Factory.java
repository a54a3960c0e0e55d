/*
 * Supplies AccountPresenter instances. Each get() constructs a new presenter and runs its members
 * injector, so no presenter is reused between calls.
 */
package com.rensalio.obdenor.feature.account.global;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  public AccountPresenter_Factory(MembersInjector<AccountPresenter> accountPresenterMembersInjector) {
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
  }

  @Override
  public AccountPresenter get() {
    // injectMembers fills the fields and returns the same presenter, so it is fully injected when
    // returned.
    return MembersInjectors.injectMembers(accountPresenterMembersInjector, new AccountPresenter());
  }

  public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> accountPresenterMembersInjector) {
    return new AccountPresenter_Factory(accountPresenterMembersInjector);
  }
}
