/*
 * Supplies presenter instances. get creates a new presenter with the no-argument constructor and
 * passes it through the members injector, so uiHandler is filled before the presenter is returned.
 * Each call to get yields a separate presenter.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LinkDeviceTroubleshooterPresenter_Factory implements Factory<LinkDeviceTroubleshooterPresenter> {
  private final MembersInjector<LinkDeviceTroubleshooterPresenter> linkDeviceTroubleshooterPresenterMembersInjector;

  public LinkDeviceTroubleshooterPresenter_Factory(
      MembersInjector<LinkDeviceTroubleshooterPresenter> linkDeviceTroubleshooterPresenterMembersInjector) {
    this.linkDeviceTroubleshooterPresenterMembersInjector = linkDeviceTroubleshooterPresenterMembersInjector;
  }

  @Override
  public LinkDeviceTroubleshooterPresenter get() {
    return MembersInjectors.injectMembers(
        linkDeviceTroubleshooterPresenterMembersInjector, new LinkDeviceTroubleshooterPresenter());
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<LinkDeviceTroubleshooterPresenter> create(
      MembersInjector<LinkDeviceTroubleshooterPresenter> linkDeviceTroubleshooterPresenterMembersInjector) {
    return new LinkDeviceTroubleshooterPresenter_Factory(linkDeviceTroubleshooterPresenterMembersInjector);
  }
}
