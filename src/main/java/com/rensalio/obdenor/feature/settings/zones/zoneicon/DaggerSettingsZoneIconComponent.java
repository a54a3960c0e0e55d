/*
 * Wires the zone icon settings screen. The builder collects a required ObdenorConsumerLibComponent
 * and an optional NavigationModule, and initialize then chains providers from them. Each
 * presenter() call builds a new SettingsZoneIconPresenter whose lib and UI handler come from the
 * dependency component, while inject() gives the fragment a transaction starter from the
 * navigation module. The private constructor runs initialize before either method can be reached,
 * and the providers are assigned in dependency order because each create call captures provider
 * fields that are already set.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import com.rensalio.mvp.navigation.FragmentTransactionStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesFragmentTransactionStarterFactory;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the zone icon screen's presenter and injects its fragment, taking the lib and UI handler
 * from a ObdenorConsumerLibComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerSettingsZoneIconComponent implements SettingsZoneIconComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SettingsZoneIconPresenter> settingsZoneIconPresenterMembersInjector;

  private Provider<SettingsZoneIconPresenter> settingsZoneIconPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<SettingsZoneIconFragment> settingsZoneIconFragmentMembersInjector;

  private DaggerSettingsZoneIconComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the dependency component on every get() instead of caching. A null from
    // obdenorConsumerLib() throws NullPointerException here, not later inside the presenter.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The lib component is copied from the builder once, when the component is built, so
          // changing the builder afterwards has no effect on this provider.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.obdenorConsumerLib(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the same per-call pattern as the lib provider, so a null UIHandler from the dependency
    // component fails at lookup with the same message.
    this.uiHandlerProvider =
        new Factory<UIHandler>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public UIHandler get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.uiHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers must already be assigned here, since create captures their current values;
    // moving this above them would pass nulls.
    this.settingsZoneIconPresenterMembersInjector =
        SettingsZoneIconPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    // The provider is unscoped, so every get() constructs and injects a new presenter rather than
    // reusing one.
    this.settingsZoneIconPresenterProvider =
        SettingsZoneIconPresenter_Factory.create(settingsZoneIconPresenterMembersInjector);

    // build() has already replaced a missing module with a default, so builder.navigationModule is
    // non-null at this point.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.settingsZoneIconFragmentMembersInjector =
        SettingsZoneIconFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  /**
   * Returns a different presenter on every call, because the factory constructs a new instance
   * each time.
   */
  @Override
  public SettingsZoneIconPresenter presenter() {
    return settingsZoneIconPresenterProvider.get();
  }

  /**
   * Sets only the fragment's transaction starter; the presenter is obtained separately through
   * presenter().
   */
  @Override
  public void inject(SettingsZoneIconFragment fragment) {
    settingsZoneIconFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    /**
     * Stays null until the setter is called, and build() rejects that case.
     */
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private NavigationModule navigationModule;

    private Builder() {}

    /**
     * navigationModule is optional and defaults to a new NavigationModule.
     * obdenorConsumerLibComponent is required, and build() throws IllegalStateException without it.
     */
    public SettingsZoneIconComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsZoneIconComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null argument cannot clear a module
     * that was set earlier; a repeated call keeps the last value.
     */
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
