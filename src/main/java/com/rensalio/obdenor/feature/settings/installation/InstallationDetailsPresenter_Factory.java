/*
 * Supplies presenters by constructing a new one on each get and running the members injector on
 * it, so its fields are set before it is returned.
 */
package com.rensalio.obdenor.feature.settings.installation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InstallationDetailsPresenter_Factory implements Factory<InstallationDetailsPresenter> {
  private final MembersInjector<InstallationDetailsPresenter>
      installationDetailsPresenterMembersInjector;

  public InstallationDetailsPresenter_Factory(
      MembersInjector<InstallationDetailsPresenter> installationDetailsPresenterMembersInjector) {
    this.installationDetailsPresenterMembersInjector =
        installationDetailsPresenterMembersInjector;
  }

  @Override
  public InstallationDetailsPresenter get() {
    // Injection happens after the no-argument constructor, so the presenter's fields are null
    // until this call completes.
    return MembersInjectors.injectMembers(
        installationDetailsPresenterMembersInjector, new InstallationDetailsPresenter());
  }

  public static Factory<InstallationDetailsPresenter> create(
      MembersInjector<InstallationDetailsPresenter> installationDetailsPresenterMembersInjector) {
    return new InstallationDetailsPresenter_Factory(
        installationDetailsPresenterMembersInjector);
  }
}
