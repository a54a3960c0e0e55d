/*
 * Builds the settings zones component. initialize turns the builder's two inputs into a chain of
 * providers, each built from the ones before it, and presenter() and inject() then call into the
 * end of that chain. Each presenter() call goes through SettingsZonesPresenter_Factory, which
 * keeps no instance, so every call makes and injects a new SettingsZonesPresenter. An
 * ObdenorConsumerLibComponent must be given to the builder before build(), while a
 * NavigationModule may be left out.
 */
package com.rensalio.obdenor.feature.settings.zones.zones;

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
 * Wires SettingsZonesComponent. The library and UI handler come from the
 * ObdenorConsumerLibComponent given to the Builder, and navigation comes from NavigationModule.
 */
public final class DaggerSettingsZonesComponent implements SettingsZonesComponent {

  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SettingsZonesPresenter> settingsZonesPresenterMembersInjector;

  private Provider<SettingsZonesPresenter> settingsZonesPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<SettingsZonesFragment> settingsZonesFragmentMembersInjector;

  private DaggerSettingsZonesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory asks the parent component for the library on every get(). So each
    // presenter injection fetches it again, and a null from the parent throws NullPointerException
    // from checkNotNull instead of being injected.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The builder's field is read once, when the factory is created, so changing the builder
          // after build() does not reach this component.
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

    // The assignments follow their dependencies: this injector needs the two providers above, and
    // the presenter factory below takes this injector as its only input.
    this.settingsZonesPresenterMembersInjector =
        SettingsZonesPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.settingsZonesPresenterProvider =
        SettingsZonesPresenter_Factory.create(settingsZonesPresenterMembersInjector);

    // builder.navigationModule is never null here, because build() puts in a default instance when
    // none was set.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.settingsZonesFragmentMembersInjector =
        SettingsZonesFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public SettingsZonesPresenter presenter() {
    // Each call returns a fresh presenter that holds the library and UI handler taken from the
    // parent component at that moment.
    return settingsZonesPresenterProvider.get();
  }

  @Override
  public void inject(SettingsZonesFragment fragment) {
    settingsZonesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public SettingsZonesComponent build() {
      // A missing NavigationModule gets a default instance, but the parent component has no
      // default, so without it build() throws IllegalStateException naming that class.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsZonesComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null argument throws here at once instead of later in build().
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(
        ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent =
          Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
