/*
 * Builds MenuPresenter for Dagger. get() calls the package-private constructor and then fills the
 * injected fields through the members injector, so each call returns a new presenter that is
 * already injected; create is a static wrapper around the constructor.
 */
package com.rensalio.obdenor.menu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  public MenuPresenter_Factory(MembersInjector<MenuPresenter> menuPresenterMembersInjector) {
    this.menuPresenterMembersInjector = menuPresenterMembersInjector;
  }

  @Override
  public MenuPresenter get() {
    return MembersInjectors.injectMembers(menuPresenterMembersInjector, new MenuPresenter());
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector) {
    return new MenuPresenter_Factory(menuPresenterMembersInjector);
  }
}
