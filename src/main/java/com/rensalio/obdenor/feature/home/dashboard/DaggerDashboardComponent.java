/*
 * Implements DashboardComponent by wiring all providers once, at construction. Two factories pull
 * the consumer library and UI handler from the supplied ObdenorConsumerLibComponent. A members
 * injector fills those into each DashboardPresenter, and a navigation-module factory supplies the
 * FragmentTransactionStarter injected into DashboardFragment. Callers get an instance through
 * builder(), set the required library component, then call build(); presenter() and inject() only
 * read the providers built there.
 */
package com.rensalio.obdenor.feature.home.dashboard;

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

public final class DaggerDashboardComponent implements DashboardComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector;

  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

  private DaggerDashboardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the library component again instead of caching the value, and a null result
    // is rejected with a NullPointerException carrying the given message.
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

    // The order of assignments matters: this injector reads both provider fields, so they must
    // already be assigned above or it would be handed null providers.
    this.dashboardPresenterMembersInjector =
        DashboardPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    // No caching wrapper is applied here, so every presenter() call goes through this factory's
    // get() rather than reusing one stored presenter.
    this.dashboardPresenterProvider =
        DashboardPresenter_Factory.create(dashboardPresenterMembersInjector);

    // The builder fills builder.navigationModule with a default before the constructor runs, so
    // this factory always receives a module.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.dashboardFragmentMembersInjector =
        DashboardFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public DashboardPresenter presenter() {
    return dashboardPresenterProvider.get();
  }

  @Override
  public void inject(DashboardFragment fragment) {
    dashboardFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * navigationModule is optional and defaults to a new NavigationModule.
     * obdenorConsumerLibComponent has no default, so build() throws IllegalStateException naming
     * that class when it was never set.
     */
    public DashboardComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardComponent(this);
    }

    /**
     * Each setter rejects null immediately through checkNotNull and returns this for chaining.
     * Calling a setter twice keeps only the last value.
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
