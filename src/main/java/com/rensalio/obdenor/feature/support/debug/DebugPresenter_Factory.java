/*
 * Supplies DebugPresenters to the component: each get() constructs a new presenter and runs it
 * through the given members injector before returning it.
 */
package com.rensalio.obdenor.feature.support.debug;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DebugPresenter_Factory implements Factory<DebugPresenter> {
  private final MembersInjector<DebugPresenter> debugPresenterMembersInjector;

  public DebugPresenter_Factory(MembersInjector<DebugPresenter> debugPresenterMembersInjector) {
    this.debugPresenterMembersInjector = debugPresenterMembersInjector;
  }

  @Override
  public DebugPresenter get() {
    // With the no-op injector from DaggerDebugComponent, the presenter comes back exactly as
    // constructed.
    return MembersInjectors.injectMembers(
        debugPresenterMembersInjector, new DebugPresenter());
  }

  public static Factory<DebugPresenter> create(MembersInjector<DebugPresenter> debugPresenterMembersInjector) {
    return new DebugPresenter_Factory(debugPresenterMembersInjector);
  }
}
