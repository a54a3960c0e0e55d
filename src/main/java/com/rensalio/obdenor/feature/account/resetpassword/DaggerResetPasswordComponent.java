/*
 * Builds the reset-password object graph. A Builder collects a parent ObdenorConsumerLibComponent
 * and an optional NavigationModule, then build() hands itself to the constructor, which runs
 * initialize() once to link the providers. On each get(), the library and UI handler are read from
 * the parent component. They feed a presenter members-injector, and the presenter factory uses
 * that injector, so every presenter() call returns a new, fully injected presenter. A separate
 * chain supplies the fragment's FragmentTransactionStarter from the navigation module for
 * inject().
 */
package com.rensalio.obdenor.feature.account.resetpassword;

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

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  private DaggerResetPasswordComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before it is passed to the next create()
   * call, because those objects keep the reference they receive. Moving the members-injector line
   * above the two anonymous factories would hand it null providers.
   */
  private void initialize(final Builder builder) {  
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          // The parent component is copied from the Builder when the factory is created, so get()
          // never reads the Builder again. Each get() asks the parent anew, and checkNotNull
          // throws NullPointerException if the parent returns null.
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

    this.resetPasswordPresenterMembersInjector =
        ResetPasswordPresenter_MembersInjector.create(
            obdenorConsumerLibProvider, uiHandlerProvider);

    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(resetPasswordPresenterMembersInjector);

    // The module comes from builder.navigationModule, which build() has already defaulted, so it
    // is never null here.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(
            builder.navigationModule);

    this.resetPasswordFragmentMembersInjector =
        ResetPasswordFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public ResetPasswordPresenter presenter() {  
    // Goes through the unscoped presenter factory, so each call yields a distinct presenter.
    return resetPasswordPresenterProvider.get();
  }

  @Override
  public void inject(ResetPasswordFragment resetPasswordFragment) {
    // Sets only the fragment's fragmentTransactionStarter. The presenter is not injected into the
    // fragment; it is obtained through presenter().
    resetPasswordFragmentMembersInjector.injectMembers(resetPasswordFragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;
  
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;
  
    private Builder() {}
  
    /**
     * navigationModule is optional and defaults to a new NavigationModule.
     * obdenorConsumerLibComponent is required, and build() throws IllegalStateException if it was
     * never set.
     */
    public ResetPasswordComponent build() {
      // A missing navigation module is replaced with a fresh NavigationModule, so callers may skip
      // navigationModule().
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }
  
    public Builder navigationModule(NavigationModule navigationModule) {
      // An explicit null is rejected with NullPointerException here rather than silently replaced
      // by the default in build().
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
