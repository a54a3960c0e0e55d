/*
 * Assembles the sensor setup objects. Providers for the consumer library and the UI handler read
 * from a required ObdenorConsumerLibComponent and feed a members injector that fills each
 * presenter. A navigation module supplies the fragment's transaction starter. initialize wires all
 * of this once, in dependency order, and after that presenter and inject only delegate.
 */
package com.rensalio.obdenor.feature.settings.ventilation.sensors;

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
 * Wires the sensor setup feature. ObdenorConsumerLibComponent is required, and NavigationModule is
 * created when not supplied.
 */
public final class DaggerSensorSetupComponent implements SensorSetupComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SensorSetupPresenter> sensorSetupPresenterMembersInjector;

  private Provider<SensorSetupPresenter> sensorSetupPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<SensorSetupFragment> sensorSetupFragmentMembersInjector;

  private DaggerSensorSetupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider or injector is built from ones assigned above it, so moving
   * a line ahead of its inputs would pass null in.
   */
  private void initialize(final Builder builder) {

    // Calls the dependency component on every get, with no caching, and throws if that call
    // returns null.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            return Preconditions.checkNotNull(
                obdenorConsumerLibComponent.obdenorConsumerLib(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the library provider: it queries the dependency component for the UI handler
    // on each get.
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

    // The presenter injector receives both library providers, and the presenter factory below uses
    // it to fill every presenter it creates.
    this.sensorSetupPresenterMembersInjector =
        SensorSetupPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.sensorSetupPresenterProvider =
        SensorSetupPresenter_Factory.create(sensorSetupPresenterMembersInjector);

    // Uses the builder's module, which build has already defaulted when none was supplied.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.sensorSetupFragmentMembersInjector =
        SensorSetupFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public SensorSetupPresenter presenter() {
    // No scoping wrapper is applied, so each call is answered by the presenter factory directly.
    return sensorSetupPresenterProvider.get();
  }

  @Override
  public void inject(SensorSetupFragment into) {
    // Fills the fragment's injected fields, which here means the transaction starter.
    sensorSetupFragmentMembersInjector.injectMembers(into);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public SensorSetupComponent build() {
      // A missing NavigationModule is replaced by a default one. A missing
      // ObdenorConsumerLibComponent fails the build.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSensorSetupComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Null is rejected at once with a NullPointerException instead of being left for build to
      // catch.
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
