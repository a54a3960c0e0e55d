/*
 * Wires the zone-details settings screen by turning an ObdenorConsumerLibComponent and a
 * NavigationModule into providers. The library and UI handler providers feed the presenter's
 * members injector and factory, and the transaction-starter provider feeds the fragment's members
 * injector. All providers are built once in initialize, so later calls to presenter() or inject()
 * only read them.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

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

public final class DaggerSettingsZoneDetailsComponent implements SettingsZoneDetailsComponent {
  /**
   * Only initialize sets these providers and injectors, and it builds them in declaration order
   * because each later one takes earlier ones as inputs.
   */
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SettingsZoneDetailsPresenter> settingsZoneDetailsPresenterMembersInjector;

  private Provider<SettingsZoneDetailsPresenter> settingsZoneDetailsPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<SettingsZoneDetailsFragment> settingsZoneDetailsFragmentMembersInjector;

  private DaggerSettingsZoneDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies the builder's parent component into the anonymous factory when initialize runs, so
    // later changes to the builder do not reach it. Each get() asks the parent again instead of
    // caching the result.
    this.obdenorConsumerLibProvider = new Factory<ObdenorConsumerLib>() {
      private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
          builder.obdenorConsumerLibComponent;

      @Override
      public ObdenorConsumerLib get() {
        // A null from the parent's obdenorConsumerLib() fails here with a NullPointerException
        // instead of reaching the presenter.
        return Preconditions.checkNotNull(
            obdenorConsumerLibComponent.obdenorConsumerLib(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Works the same way as the library provider above, but for the parent's uiHandler() method.
    this.uiHandlerProvider = new Factory<UIHandler>() {
      private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
          builder.obdenorConsumerLibComponent;

      @Override
      public UIHandler get() {
        return Preconditions.checkNotNull(
            obdenorConsumerLibComponent.uiHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must come after the two parent-backed providers, which it takes as inputs; moving it earlier
    // would pass null providers into the injector.
    this.settingsZoneDetailsPresenterMembersInjector =
        SettingsZoneDetailsPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.settingsZoneDetailsPresenterProvider =
        SettingsZoneDetailsPresenter_Factory.create(settingsZoneDetailsPresenterMembersInjector);

    // Reads builder.navigationModule, which build() has already made non-null by creating a
    // default module when none was set.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    this.settingsZoneDetailsFragmentMembersInjector =
        SettingsZoneDetailsFragment_MembersInjector.create(
            providesFragmentTransactionStarterProvider);
  }

  @Override
  public SettingsZoneDetailsPresenter presenter() {
    // Each call creates and injects a fresh presenter, because the presenter factory keeps no
    // instance between calls.
    return settingsZoneDetailsPresenterProvider.get();
  }

  @Override
  public void inject(SettingsZoneDetailsFragment settingsZoneDetailsFragment) {
    settingsZoneDetailsFragmentMembersInjector.injectMembers(settingsZoneDetailsFragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * The NavigationModule is optional and defaults to a new instance. The parent component is
     * required, and leaving it out throws IllegalStateException naming that type.
     */
    public SettingsZoneDetailsComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsZoneDetailsComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null module is rejected here, at the setter, rather than later at build().
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(
        ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
