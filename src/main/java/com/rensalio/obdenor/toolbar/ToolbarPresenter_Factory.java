/*
 * Each get() makes a new ToolbarPresenter and passes it through the stored members injector before
 * returning it; the no-op injector that the component supplies leaves the presenter unchanged.
 */
package com.rensalio.obdenor.toolbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ToolbarPresenter_Factory implements Factory<ToolbarPresenter> {
  private final MembersInjector<ToolbarPresenter> toolbarPresenterMembersInjector;

  public ToolbarPresenter_Factory(MembersInjector<ToolbarPresenter> toolbarPresenterMembersInjector) {
    this.toolbarPresenterMembersInjector = toolbarPresenterMembersInjector;
  }

  @Override
  public ToolbarPresenter get() {
    return MembersInjectors.injectMembers(
        toolbarPresenterMembersInjector, new ToolbarPresenter());
  }

  public static Factory<ToolbarPresenter> create(
      MembersInjector<ToolbarPresenter> toolbarPresenterMembersInjector) {
    return new ToolbarPresenter_Factory(toolbarPresenterMembersInjector);
  }
}
