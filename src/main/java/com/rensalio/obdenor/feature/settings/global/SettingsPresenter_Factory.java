/*
 * Dagger factory that builds a SettingsPresenter with its no-argument constructor and then fills
 * the presenter's injected fields through the given members injector.
 */
package com.rensalio.obdenor.feature.settings.global;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  public SettingsPresenter_Factory(MembersInjector<SettingsPresenter> settingsPresenterMembersInjector) {
    this.settingsPresenterMembersInjector =
        settingsPresenterMembersInjector;
  }

  /**
   * Each call returns a new, fully injected presenter.
   */
  @Override
  public SettingsPresenter get() {
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector, new SettingsPresenter());
  }

  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> settingsPresenterMembersInjector) {
    return new SettingsPresenter_Factory(settingsPresenterMembersInjector);
  }
}
