/*
 * Creates a new LinkDevicePresenter on each get() call using its no-argument constructor, then
 * fills in its fields through the members injector it was given.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LinkDevicePresenter_Factory implements Factory<LinkDevicePresenter> {
  private final MembersInjector<LinkDevicePresenter> linkDevicePresenterMembersInjector;

  public LinkDevicePresenter_Factory(
      MembersInjector<LinkDevicePresenter> linkDevicePresenterMembersInjector) {
    this.linkDevicePresenterMembersInjector = linkDevicePresenterMembersInjector;
  }

  @Override
  public LinkDevicePresenter get() {
    // Fields are set only after construction, so the presenter's constructor must not use
    // obdenorConsumerLib or uiHandler.
    return MembersInjectors.injectMembers(
        linkDevicePresenterMembersInjector, new LinkDevicePresenter());
  }

  public static Factory<LinkDevicePresenter> create(
      MembersInjector<LinkDevicePresenter> linkDevicePresenterMembersInjector) {
    return new LinkDevicePresenter_Factory(linkDevicePresenterMembersInjector);
  }
}
