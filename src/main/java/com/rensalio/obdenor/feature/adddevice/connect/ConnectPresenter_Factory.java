/*
 * Creates each ConnectPresenter through its package-private constructor and then fills its @Inject
 * fields through the given MembersInjector, so every get() returns a new, injected instance.
 * DaggerConnectComponent builds one of these and calls get() for each presenter() request.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConnectPresenter_Factory implements Factory<ConnectPresenter> {
  private final MembersInjector<ConnectPresenter> connectPresenterMembersInjector;

  public ConnectPresenter_Factory(MembersInjector<ConnectPresenter> connectPresenterMembersInjector) {
    this.connectPresenterMembersInjector = connectPresenterMembersInjector;
  }

  @Override
  public ConnectPresenter get() {
    return MembersInjectors.injectMembers(connectPresenterMembersInjector, new ConnectPresenter());
  }

  public static Factory<ConnectPresenter> create(MembersInjector<ConnectPresenter> connectPresenterMembersInjector) {
    return new ConnectPresenter_Factory(connectPresenterMembersInjector);
  }
}
