/*
 * Supplies presenters by creating a new ResetPasswordPresenter on every get() and running the
 * members injector on it before returning. Nothing is cached, so two calls give two presenters,
 * each with its own fetched library and UI handler references.
 */
package com.rensalio.obdenor.feature.account.resetpassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector) {  
    this.resetPasswordPresenterMembersInjector = resetPasswordPresenterMembersInjector;
  }

  @Override
  public ResetPasswordPresenter get() {  
    // injectMembers returns the instance it was given, so the caller receives the presenter with
    // both fields already set.
    return MembersInjectors.injectMembers(
        resetPasswordPresenterMembersInjector, new ResetPasswordPresenter());
  }

  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector) {  
    return new ResetPasswordPresenter_Factory(resetPasswordPresenterMembersInjector);
  }
}
