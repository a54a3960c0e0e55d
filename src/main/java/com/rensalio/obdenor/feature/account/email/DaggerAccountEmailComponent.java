/*
 * Wires provider chains once, at construction. Two providers read ObdenorConsumerLib and UIHandler
 * from the parent component and feed the presenter injector and factory. A provider built from the
 * navigation module feeds the fragment injector. The builder must receive an
 * ObdenorConsumerLibComponent before build(); after that, presenter() and inject() only call into
 * these chains.
 */
package com.rensalio.obdenor.feature.account.email;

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
 * Builds the presenter and fills the fragment from a ObdenorConsumerLibComponent and a
 * NavigationModule. Nothing is scoped here, so every presenter() call and injection asks its
 * providers again.
 */
public final class DaggerAccountEmailComponent implements AccountEmailComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<AccountEmailPresenter> accountEmailPresenterMembersInjector;

  private Provider<AccountEmailPresenter> accountEmailPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<AccountEmailFragment> accountEmailFragmentMembersInjector;

  private DaggerAccountEmailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The providers are created in dependency order because each create() takes the earlier
    // providers by reference. If that order changed, the injectors would receive null providers
    // and fail only when first used.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The parent component is copied into a field of each anonymous factory. Calling the
          // builder's setter again after build() therefore does not change this component.
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            // A null returned by the parent component throws NullPointerException with this
            // message. The check runs when the value is requested, not when the component is
            // built.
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
    // The presenter injector must exist before the factory that applies it, and both providers
    // above must exist before this injector.
    this.accountEmailPresenterMembersInjector =
        AccountEmailPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);
    this.accountEmailPresenterProvider =
        AccountEmailPresenter_Factory.create(accountEmailPresenterMembersInjector);
    // The NavigationModule comes from the builder, which supplies a default one if none was given.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);
    this.accountEmailFragmentMembersInjector =
        AccountEmailFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public AccountEmailPresenter presenter() {
    // Each call builds a separate presenter, because the factory keeps no instance between calls.
    return accountEmailPresenterProvider.get();
  }

  @Override
  public void inject(AccountEmailFragment fragment) {
    // Only fragmentTransactionStarter is set here; the fragment's account argument is read
    // separately through AccountEmailFragmentBuilder.injectArguments.
    accountEmailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two dependencies. Both setters reject null right away, so a null argument fails
   * at the setter call rather than in build().
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public AccountEmailComponent build() {
      // A missing NavigationModule gets a new instance; a missing ObdenorConsumerLibComponent
      // throws IllegalStateException naming the class.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountEmailComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Must be called before build(); AccountEmailFragment passes the application's component here.
     */
    public Builder obdenorConsumerLibComponent(
        ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent =
          Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
