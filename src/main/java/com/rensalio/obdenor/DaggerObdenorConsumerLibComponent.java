/*
 * Implements ObdenorConsumerLibComponent for Dagger. It supplies the consumer library, a UI
 * handler and an activity intent starter, and injects all three into ConsumerApplication. The
 * Application comes from a parent ApplicationComponent through an anonymous factory, which in turn
 * feeds the library's factory. initialize builds the providers in dependency order, and the
 * members injector is built last from them. The library and UI handler providers are memoised,
 * while the intent starter's module method is asked again on each request.
 */
package com.rensalio.obdenor;

import android.app.Application;

import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.mvp.navigation.ActivityIntentStarter;
import com.rensalio.mvp.navigation.NavigationModule;
import com.rensalio.mvp.navigation.NavigationModule_ProvidesActivityIntentStarterFactory;
import com.rensalio.rensonshared.rensonlib.ObdenorLibsModule;
import com.rensalio.rensonshared.rensonlib.ObdenorLibsModule_ProvidesObdenorConsumerLibFactory;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.uihandler.UIHandlerModule;
import com.rensalio.rensonshared.uihandler.UIHandlerModule_ProvidesUiHandlerFactory;
import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component. build() requires applicationComponent and creates default modules when none
 * were given.
 */
public final class DaggerObdenorConsumerLibComponent implements ObdenorConsumerLibComponent {
  /**
   * Reads the Application from the parent component; it is only passed on to the library's
   * factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<ObdenorConsumerLib> providesObdenorConsumerLibProvider;

  private Provider<UIHandler> providesUiHandlerProvider;

  private Provider<ActivityIntentStarter> providesActivityIntentStarterProvider;

  private MembersInjector<ConsumerApplication> consumerApplicationMembersInjector;

  private DaggerObdenorConsumerLibComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Captured when initialize runs, so later changes to the builder do not reach this
          // component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Application get() {
            // Throws NullPointerException if the parent component returns null.
            return Preconditions.checkNotNull(
                applicationComponent.application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoises the @Singleton bindings: the library is created and set up on the first
    // get, and every later get and dependent component shares that instance.
    this.providesObdenorConsumerLibProvider =
        DoubleCheck.provider(
            ObdenorLibsModule_ProvidesObdenorConsumerLibFactory.create(
                builder.obdenorLibsModule, applicationProvider));

    // Memoised like the library: one UIHandler per component, shared by uiHandler() and injection.
    this.providesUiHandlerProvider =
        DoubleCheck.provider(UIHandlerModule_ProvidesUiHandlerFactory.create(builder.uIHandlerModule));

    // Not wrapped in DoubleCheck, so each get calls the module's provides method again.
    this.providesActivityIntentStarterProvider =
        NavigationModule_ProvidesActivityIntentStarterFactory.create(builder.navigationModule);

    // The injector gets providers, not instances, so nothing is built here; the library is created
    // at the first inject or obdenorConsumerLib call.
    this.consumerApplicationMembersInjector =
        ConsumerApplication_MembersInjector.create(
            providesUiHandlerProvider,
            providesActivityIntentStarterProvider,
            providesObdenorConsumerLibProvider);
  }

  @Override
  public ObdenorConsumerLib obdenorConsumerLib() {
    return providesObdenorConsumerLibProvider.get();
  }

  @Override
  public UIHandler uiHandler() {
    return providesUiHandlerProvider.get();
  }

  @Override
  public void inject(ConsumerApplication application) {
    // The injected library and UI handler are the same instances the component methods return,
    // since both come from memoised providers.
    consumerApplicationMembersInjector.injectMembers(application);
  }

  public static final class Builder {
    private ObdenorLibsModule obdenorLibsModule;

    private NavigationModule navigationModule;

    private UIHandlerModule uIHandlerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ObdenorConsumerLibComponent build() {
      if (obdenorLibsModule == null) {
        this.obdenorLibsModule = new ObdenorLibsModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (uIHandlerModule == null) {
        this.uIHandlerModule = new UIHandlerModule();
      }
      // Checked after the module defaults are filled in, so a missing parent fails whether or not
      // modules were given.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerObdenorConsumerLibComponent(this);
    }

    public Builder obdenorLibsModule(ObdenorLibsModule obdenorLibsModule) {
      // Null is rejected here with NullPointerException, so it cannot slip through to the default
      // module at build.
      this.obdenorLibsModule = Preconditions.checkNotNull(obdenorLibsModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder uIHandlerModule(UIHandlerModule uIHandlerModule) {
      this.uIHandlerModule = Preconditions.checkNotNull(uIHandlerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
