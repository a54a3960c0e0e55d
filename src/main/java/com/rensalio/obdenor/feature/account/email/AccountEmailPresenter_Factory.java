/*
 * Creates presenters on demand, each a new instance run through the presenter members injector.
 * DaggerAccountEmailComponent builds one factory and calls get() from presenter().
 */
package com.rensalio.obdenor.feature.account.email;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountEmailPresenter_Factory implements Factory<AccountEmailPresenter> {
  private final MembersInjector<AccountEmailPresenter> accountEmailPresenterMembersInjector;

  public AccountEmailPresenter_Factory(
      MembersInjector<AccountEmailPresenter> accountEmailPresenterMembersInjector) {
    this.accountEmailPresenterMembersInjector = accountEmailPresenterMembersInjector;
  }

  @Override
  public AccountEmailPresenter get() {
    // Members are injected before return, so callers get a presenter with obdenorConsumerLib and
    // uiHandler already set.
    return MembersInjectors.injectMembers(
        accountEmailPresenterMembersInjector, new AccountEmailPresenter());
  }

  /**
   * Static entry point used by the component; it only wraps the injector it is given.
   */
  public static Factory<AccountEmailPresenter> create(
      MembersInjector<AccountEmailPresenter> accountEmailPresenterMembersInjector) {
    return new AccountEmailPresenter_Factory(accountEmailPresenterMembersInjector);
  }
}
