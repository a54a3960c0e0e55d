/*
 * Assembles the dependencies of the link-device screen. The consumer-lib component's library
 * object and UI handler are wrapped in providers and fed to the presenter's member injector, which
 * the presenter factory uses, while NavigationModule supplies the FragmentTransactionStarter
 * injected into LinkDeviceFragment. Instances exist only through Builder, which requires the
 * consumer-lib component and defaults the navigation module. All wiring happens once in
 * initialize; presenter() and inject() only use the finished providers.
 */
package com.rensalio.obdenor.feature.linkwifi.link;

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

public final class DaggerLinkDeviceComponent implements LinkDeviceComponent {
  /**
   * Fields are filled in dependency order by initialize and not changed afterwards.
   */
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<LinkDevicePresenter> linkDevicePresenterMembersInjector;

  private Provider<LinkDevicePresenter> linkDevicePresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<LinkDeviceFragment> linkDeviceFragmentMembersInjector;

  private DaggerLinkDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks the component anew and throws a NullPointerException with the quoted message
    // if it returns null.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The component is copied from the builder when this provider is made, so later builder
          // changes don't reach this instance.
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
    // The raw Provider casts compile under the unchecked-warning suppression above and pass the
    // same provider objects through.
    this.linkDevicePresenterMembersInjector =
        LinkDevicePresenter_MembersInjector.create(
            (Provider) obdenorConsumerLibProvider, (Provider) uiHandlerProvider);
    // Depends on the members injector, so it must be created after it.
    this.linkDevicePresenterProvider =
        LinkDevicePresenter_Factory.create(linkDevicePresenterMembersInjector);
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);
    this.linkDeviceFragmentMembersInjector =
        LinkDeviceFragment_MembersInjector.create(
            (Provider) providesFragmentTransactionStarterProvider);
  }

  @Override
  public LinkDevicePresenter presenter() {
    // Whether each call yields a new presenter depends on the factory's provider.
    return linkDevicePresenterProvider.get();
  }

  @Override
  public void inject(LinkDeviceFragment fragment) {
    // Sets the fragment's injected members, here the FragmentTransactionStarter, on an already
    // created fragment.
    linkDeviceFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private NavigationModule navigationModule;

    private Builder() {}

    public LinkDeviceComponent build() {
      // The navigation module is optional; a fresh default instance fills the gap.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // The consumer-lib component has no default, so building without it fails with the class
      // name in the message.
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinkDeviceComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Null arguments are rejected at once rather than at build time.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
