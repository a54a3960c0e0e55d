/*
 * Supplies ProfilePresenter instances for DaggerProfileComponent. Each get() constructs a new
 * presenter and runs the members injector on it before returning it.
 */
package com.rensalio.obdenor.feature.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
  }

  /**
   * Construction comes first and field injection second, so the constructor cannot use
   * obdenorConsumerLib or uiHandler.
   */
  @Override
  public ProfilePresenter get() {
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter());
  }

  /**
   * DaggerProfileComponent passes in the ProfilePresenter_MembersInjector it built, so each
   * presenter gets its lib and UI handler from that injector's providers.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector) {
    return new ProfilePresenter_Factory(profilePresenterMembersInjector);
  }
}
