/*
 * Builds the ventilation setup feature's Dagger graph from a required ObdenorConsumerLibComponent
 * and a NavigationModule that defaults when not set. The Builder collects both, and build() hands
 * itself to the private constructor, which runs initialize once to turn them into providers. The
 * lib and UI handler providers feed the presenter's members injector, which the presenter factory
 * wraps, so presenter() returns a presenter with both injected. inject() fills a fragment from the
 * navigation module's FragmentTransactionStarter provider.
 */
package com.rensalio.obdenor.feature.settings.ventilation.setup;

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

public final class DaggerVentilationSetupComponent implements VentilationSetupComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<VentilationSetupPresenter> ventilationSetupPresenterMembersInjector;

  private Provider<VentilationSetupPresenter> ventilationSetupPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<VentilationSetupFragment> ventilationSetupFragmentMembersInjector;

  private DaggerVentilationSetupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call takes the providers built just before it, so moving the lib or
   * UI handler providers below the presenter injector would pass nulls into it.
   */
  private void initialize(final Builder builder) {

    // Each get() asks the parent component again, because nothing here caches the result; Dagger's
    // checkNotNull turns a null from the parent into a NullPointerException with the message
    // below.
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

    this.ventilationSetupPresenterMembersInjector =
        VentilationSetupPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    this.ventilationSetupPresenterProvider =
        VentilationSetupPresenter_Factory.create(ventilationSetupPresenterMembersInjector);

    // builder.navigationModule is never null here, because build() fills in a default before
    // constructing this component.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    // The fragment's members injector is given only the transaction starter provider, so the lib
    // and UI handler reach the fragment side only through the presenter.
    this.ventilationSetupFragmentMembersInjector =
        VentilationSetupFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public VentilationSetupPresenter presenter() {
    return ventilationSetupPresenterProvider.get();
  }

  @Override
  public void inject(VentilationSetupFragment target) {
    ventilationSetupFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * navigationModule is optional and falls back to a new NavigationModule.
     * obdenorConsumerLibComponent is required, and build() throws an IllegalStateException without
     * it.
     */
    public VentilationSetupComponent build() {
      // An unset module is defaulted here, but a null passed to the setter below is rejected at
      // once and never reaches this fallback.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVentilationSetupComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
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
