/*
 * Builds the dependency graph for the settings screen. SettingsPresenter receives the library
 * object and UI handler from a parent ObdenorConsumerLibComponent, and SettingsFragment receives a
 * FragmentTransactionStarter from NavigationModule. initialize creates every provider once, at
 * construction, and presenter() and inject() only call into them. The Builder requires the parent
 * component and falls back to a new NavigationModule when none is set.
 */
package com.rensalio.obdenor.feature.settings.global;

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
 * Wires SettingsPresenter and SettingsFragment from a ObdenorConsumerLibComponent and a
 * NavigationModule. Obtain an instance through builder().
 */
public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get call asks the parent component again instead of caching the result, and a null
    // result fails with a NullPointerException carrying the given message.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The parent component is read from the builder once, when this factory is created in
          // initialize.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.obdenorConsumerLib(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // The presenter's members injector is created before the factory that takes it, so this order
    // must be kept.
    this.settingsPresenterMembersInjector =
        SettingsPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    // No scoping wrapper is applied here, so SettingsPresenter_Factory decides whether repeated
    // presenter() calls share one instance.
    this.settingsPresenterProvider = SettingsPresenter_Factory.create(settingsPresenterMembersInjector);

    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public SettingsPresenter presenter() {
    return settingsPresenterProvider.get();
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public SettingsComponent build() {
      // An unset navigation module is replaced by a default one. A missing parent component is an
      // error, because nothing here can create it.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Passing null fails immediately rather than at build time.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
