/*
 * Wires the support feature. The builder takes a required parent ObdenorConsumerLibComponent and
 * an optional NavigationModule. initialize builds providers for the lib and the UI handler from
 * the parent and feeds both into the presenter's injector and factory; it also feeds the module's
 * transaction starter into the fragment's injector. presenter() returns a new SupportPresenter on
 * each call, and inject(fragment) sets the fragment's transaction starter. Neither parent-backed
 * provider caches, so each request goes back to the parent.
 */
package com.rensalio.obdenor.feature.support.global;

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

public final class DaggerSupportComponent implements SupportComponent {
  private Provider<ObdenorConsumerLib> obdenorConsumerLibProvider;
  private Provider<UIHandler> uiHandlerProvider;
  private MembersInjector<SupportPresenter> supportPresenterMembersInjector;
  private Provider<SupportPresenter> supportPresenterProvider;
  private Provider<FragmentTransactionStarter> providesFragmentTransactionStarterProvider;
  private MembersInjector<SupportFragment> supportFragmentMembersInjector;

  private DaggerSupportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the lib from the parent on every get(). A null result throws NullPointerException
    // here, at presenter creation, rather than later inside the presenter.
    this.obdenorConsumerLibProvider =
        new Factory<ObdenorConsumerLib>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public ObdenorConsumerLib get() {
            ObdenorConsumerLib provided = obdenorConsumerLibComponent.obdenorConsumerLib();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same pattern for the UI handler that the presenter passes along when counting debug clicks;
    // a null handler from the parent also throws here.
    this.uiHandlerProvider =
        new Factory<UIHandler>() {
          private final ObdenorConsumerLibComponent obdenorConsumerLibComponent =
              builder.obdenorConsumerLibComponent;

          @Override
          public UIHandler get() {
            UIHandler provided = obdenorConsumerLibComponent.uiHandler();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The injector needs both parent-backed providers, so they must be built first. The presenter
    // factory on the next statement in turn needs this injector.
    this.supportPresenterMembersInjector =
        SupportPresenter_MembersInjector.create(obdenorConsumerLibProvider, uiHandlerProvider);

    this.supportPresenterProvider = SupportPresenter_Factory.create(supportPresenterMembersInjector);

    // Depends on build() having set navigationModule, which it does by creating a default module
    // when none was given.
    this.providesFragmentTransactionStarterProvider =
        NavigationModule_ProvidesFragmentTransactionStarterFactory.create(builder.navigationModule);

    this.supportFragmentMembersInjector =
        SupportFragment_MembersInjector.create(providesFragmentTransactionStarterProvider);
  }

  @Override
  public SupportPresenter presenter() {
    return supportPresenterProvider.get();
  }

  @Override
  public void inject(SupportFragment fragment) {
    supportFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ObdenorConsumerLibComponent obdenorConsumerLibComponent;

    private NavigationModule navigationModule;

    private Builder() {}

    public SupportComponent build() {
      // An unset module is replaced by a default instance. The parent component has no default, so
      // leaving it unset ends in IllegalStateException.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (obdenorConsumerLibComponent == null) {
        throw new IllegalStateException(
            ObdenorConsumerLibComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupportComponent(this);
    }

    public Builder obdenorConsumerLibComponent(
        ObdenorConsumerLibComponent obdenorConsumerLibComponent) {
      // checkNotNull rejects null, so build() can only find the parent missing if this setter was
      // never called.
      this.obdenorConsumerLibComponent = Preconditions.checkNotNull(obdenorConsumerLibComponent);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
