/*
 * Builds the object graph for the network configuration screen. Two providers pull
 * ObdenorConsumerLib and UIHandler from the parent component and feed a members injector, which in
 * turn is handed to the presenter factory. A NavigationModule factory supplies the
 * FragmentTransactionStarter that is injected into the fragment. initialize runs once in the
 * constructor, and presenter() and inject() only delegate to the fields it sets.
 */
package com.rensalio.obdenor.feature.settings.network;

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
 * Wires the network-configuration screen from a ObdenorConsumerLibComponent and a NavigationModule.
 * Built only through Builder.
 */
public final class DaggerNetworkConfigurationComponent implements NetworkConfigurationComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<NetworkConfigurationPresenter> networkConfigurationPresenterMembersInjector;

  private Provider<NetworkConfigurationPresenter> networkConfigurationPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<NetworkConfigurationFragment> networkConfigurationFragmentMembersInjector;

  private DaggerNetworkConfigurationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the parent component again rather than caching, and throws
    // NullPointerException if the component returns null.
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

    // Assigned after both providers because it captures them; moved earlier it would receive the
    // still-null fields.
    this.networkConfigurationPresenterMembersInjector =
        NetworkConfigurationPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    // The presenter factory is given the members injector, not the raw providers.
    this.networkConfigurationPresenterProvider =
        NetworkConfigurationPresenter_Factory.create(networkConfigurationPresenterMembersInjector);

    // builder.navigationModule is never null here because build() substitutes a new
    // NavigationModule when none was set.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    // Uses the navigation provider built just above, so this assignment has to come last.
    this.networkConfigurationFragmentMembersInjector =
        NetworkConfigurationFragment_MembersInjector.create(
            providesFragmentTransactionStarterProvider);
  }

  /**
   * Delegates to the provider on every call; this class keeps no presenter instance of its own.
   */
  @Override
  public NetworkConfigurationPresenter presenter() {
    return networkConfigurationPresenterProvider.get();
  }

  /**
   * Only fragmentTransactionStarter is set on the fragment; the presenter reaches it separately
   * through presenter().
   */
  @Override
  public void inject(NetworkConfigurationFragment fragment) {
    networkConfigurationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs; the private constructor means instances come only from builder().
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * NavigationModule is optional and defaults to a new instance. ObdenorConsumerLibComponent is
     * mandatory, and build() throws IllegalStateException without it.
     */
    public NetworkConfigurationComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkConfigurationComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so the null check in build() only
     * ever sees a field that was never set.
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
