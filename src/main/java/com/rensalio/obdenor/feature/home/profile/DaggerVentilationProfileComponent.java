/*
 * Wires the ventilation profile screen's dependencies. initialize turns the parent component's
 * library and UI handler accessors into providers. It feeds them to the presenter's members
 * injector and factory, and feeds the navigation module's transaction starter to the fragment's
 * members injector. Builder.build checks its two inputs and passes itself to the private
 * constructor, so a component exists only after initialize has stored all six providers and
 * injectors. presenter() and inject(fragment) then only delegate to what initialize stored.
 */
package com.rensalio.obdenor.feature.home.profile;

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
 * Component for the ventilation profile screen. It builds the presenter and injects the fragment's
 * navigation helper from a ObdenorConsumerLibComponent and a NavigationModule.
 */
public final class DaggerVentilationProfileComponent implements VentilationProfileComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<VentilationProfilePresenter> ventilationProfilePresenterMembersInjector;

  private Provider<VentilationProfilePresenter> ventilationProfilePresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<VentilationProfileFragment> ventilationProfileFragmentMembersInjector;

  private DaggerVentilationProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before the injector or factory that takes it, because
   * create receives the field's value at that moment and a later assignment would not reach it.
   */
  private void initialize(final Builder builder) {

    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The parent component is read from the builder once, when this provider is made, so
          // changing the builder afterwards does not affect this component.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            // Each get() asks the parent again, and a null from obdenorConsumerLib() becomes a
            // NullPointerException with this message instead of a null injected into the
            // presenter.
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

    // The presenter's library and UI handler come from these two providers through its members
    // injector, which is the only input the presenter factory receives.
    this.ventilationProfilePresenterMembersInjector =
        VentilationProfilePresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.ventilationProfilePresenterProvider =
        VentilationProfilePresenter_Factory.create(ventilationProfilePresenterMembersInjector);

    // The transaction starter comes from whichever NavigationModule build() settled on, either the
    // caller's or the default instance.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.ventilationProfileFragmentMembersInjector =
        VentilationProfileFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public VentilationProfilePresenter presenter() {
    return ventilationProfilePresenterProvider.get();
  }

  /**
   * Only the fragment's transaction starter is injected here; the presenter is obtained separately
   * through presenter().
   */
  @Override
  public void inject(VentilationProfileFragment fragment) {
    ventilationProfileFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * NavigationModule is optional and defaults to a new instance. ObdenorConsumerLibComponent is
   * required.
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public VentilationProfileComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // There is no default for the parent component, so build() throws IllegalStateException
      // until obdenorConsumerLibComponent(...) has been called.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVentilationProfileComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Both setters reject null at once, so an explicit null cannot silently fall back to the
      // default module in build().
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
