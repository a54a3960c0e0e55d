/*
 * Implements AccountComponent with a chain of providers built once, in the constructor. Two
 * adapters read ObdenorConsumerLib and UIHandler from the parent ObdenorConsumerLibComponent, and
 * a members injector plus a factory turn them into a new AccountPresenter on each presenter()
 * call. NavigationModule supplies the FragmentTransactionStarter that inject() puts into the
 * fragment. Instances are created only through Builder, which requires the parent component and
 * creates a default NavigationModule when none is given.
 */
package com.rensalio.obdenor.feature.account.global;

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

public final class DaggerAccountComponent implements AccountComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private Provider<AccountPresenter> accountPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  private DaggerAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each injector is created before the factory or call that wraps it, and each
   * provider before the injector that reads it.
   */
  private void initialize(final Builder builder) {

    // Keeps the parent component reference taken at initialize time and asks it again on every
    // get().
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            // A null from the parent fails immediately with NullPointerException instead of
            // injecting null into the presenter.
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

    this.accountPresenterMembersInjector =
        AccountPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    this.accountPresenterProvider = AccountPresenter_Factory.create(accountPresenterMembersInjector);

    // builder.navigationModule is never null here, because build() fills in a default first.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public AccountPresenter presenter() {
    // Each call produces a separate presenter, already injected with the parent's library and UI
    // handler.
    return accountPresenterProvider.get();
  }

  @Override
  public void inject(AccountFragment fragment) {
    // Sets only fragmentTransactionStarter. The fragment gets its presenter separately, through
    // presenter().
    accountFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the parent component and an optional NavigationModule. Each setter returns the
   * builder for chaining.
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    public AccountComponent build() {
      // A missing NavigationModule is replaced with a new default. A missing parent component is
      // an error, because ObdenorConsumerLib and UIHandler have no other source.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null argument is rejected here, when it is set, instead of later at build().
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      this.obdenorConsumerLibComponent =
          Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
