/*
 * Builds the installation details feature's object graph from a parent component and a navigation
 * module, handing out presenters and filling the fragment's injected field. The builder must
 * receive the parent component before build, which creates a fresh component each time. initialize
 * chains providers so that each presenter() call yields a new presenter with the library and UI
 * handler set, and inject(fragment) sets the fragment's transaction starter.
 */
package com.rensalio.obdenor.feature.settings.installation;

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
 * Wires the installation details presenter and fragment. The library and UI handler come from the
 * parent ObdenorConsumerLibComponent, and the transaction starter comes from NavigationModule.
 */
@SuppressWarnings("unchecked")
public final class DaggerInstallationDetailsComponent implements InstallationDetailsComponent {

  /**
   * Supplies the transaction starter set on the fragment; it is built from the builder's
   * navigation module.
   */
  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  /**
   * Sets the library and UI handler fields on a presenter after construction; the presenter
   * factory relies on it.
   */
  private MembersInjector<InstallationDetailsPresenter> installationDetailsPresenterMembersInjector;

  private Provider<InstallationDetailsPresenter> installationDetailsPresenterProvider;

  private MembersInjector<InstallationDetailsFragment> installationDetailsFragmentMembersInjector;

  private DaggerInstallationDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter members injector takes the library and UI handler providers,
   * so both must be assigned first or it would capture nulls.
   */
  private void initialize(final Builder builder) {
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // Keeps the parent component, not the library itself, so each get() asks the parent
          // again and nothing is cached here.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            // A null from the parent fails here with a NullPointerException rather than reaching
            // the presenter's field.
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

    this.installationDetailsPresenterMembersInjector =
        InstallationDetailsPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    // This factory does no scoping, so each get() builds a new presenter and injects it.
    this.installationDetailsPresenterProvider =
        InstallationDetailsPresenter_Factory.create(installationDetailsPresenterMembersInjector);

    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.installationDetailsFragmentMembersInjector =
        InstallationDetailsFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @java.lang.Override
  public InstallationDetailsPresenter presenter() {
    // Each call returns a new presenter instance.
    return installationDetailsPresenterProvider.get();
  }

  @java.lang.Override
  public void inject(final InstallationDetailsFragment fragment) {
    installationDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * The navigation module is optional and defaults to a new instance, while the parent component
     * is required.
     */
    public InstallationDetailsComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // Fails at build time instead of when a provider is first used, since every library and UI
      // handler lookup goes through this component.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInstallationDetailsComponent(this);
    }

    /**
     * Null is rejected here, so build never has to fall back for an explicitly passed null.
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
