/*
 * Builds SplashActivity's dependencies and its presenter. The library and UI handler come from the
 * ObdenorConsumerLibComponent passed to the Builder and flow into the presenter's members
 * injector, which the presenter factory runs on each new SplashPresenter. The intent starter comes
 * from NavigationModule and is set on the activity by the activity's own injector. initialize
 * creates each provider before the injector or factory that takes it, and it must keep that order.
 */
package com.rensalio.obdenor.splash;

import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesActivityIntentStarterFactory;
import com.rensalio.obdenor.ObdenorConsumerLibComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the splash presenter and the activity's intent starter. It draws from
 * ObdenorConsumerLibComponent and NavigationModule.
 */
public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;

  private Provider<UIHandler> uiHandlerProvider;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<ActivityIntentStarter> providesActivityIntentStarterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Forwards to the component on each get() and turns a null result into NullPointerException
    // with the message below, so no null reaches the presenter.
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

    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    // The factory makes a new SplashPresenter on every get() and runs the members injector on it,
    // so this provider never reuses an instance.
    this.splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterMembersInjector);

    // Uses the Builder's module, which build has already set to a new NavigationModule when none
    // was supplied.
    this.providesActivityIntentStarterProvider =
        NavigationModule_ProvidesActivityIntentStarterFactory.create(builder.navigationModule);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(providesActivityIntentStarterProvider);
  }

  @Override
  public SplashPresenter presenter() {
    // Each call returns a new presenter instance whose fields are already injected.
    return splashPresenterProvider.get();
  }

  @Override
  public void inject(SplashActivity activity) {
    // Sets only the intent starter on the activity; the presenter is obtained separately through
    // presenter().
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private Builder() {}

    /**
     * NavigationModule is optional and defaults to a fresh instance. ObdenorConsumerLibComponent is
     * mandatory, and without it build() throws IllegalStateException.
     */
    public SplashActivityComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashActivityComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Null is rejected at once; leaving the module unset is how the default is obtained.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder obdenorConsumerLibComponent(ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      // Null is rejected here, so the IllegalStateException in build covers only a component that
      // was never supplied.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }
  }
}
