/*
 * Dagger component implementation that builds one cached UIHandler and injects it into
 * ObdenorApplication. The Builder collects the module and the parent component, the constructor
 * wires the provider chain once through initialize, and both uiHandler() and inject() then draw
 * from that same provider, so they hand out the same instance.
 */
package com.rensalio.rensonshared.app;

import com.rensalio.mvp.app.ApplicationComponent;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.uihandler.UIHandlerModule;
import com.rensalio.rensonshared.uihandler.UIHandlerModule_ProvidesUiHandlerFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerObdenorApplicationComponent implements ObdenorApplicationComponent {
  /**
   * Wrapped by DoubleCheck, so the module factory runs on the first get and later calls return
   * that first UIHandler.
   */
  private Provider<UIHandler> providesUiHandlerProvider;

  private MembersInjector<ObdenorApplication> obdenorApplicationMembersInjector;

  private DaggerObdenorApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesUiHandlerProvider =
        DoubleCheck.provider(UIHandlerModule_ProvidesUiHandlerFactory.create(builder.uIHandlerModule));

    // Built on the cached provider, so injected fields and uiHandler() share one instance per
    // component.
    this.obdenorApplicationMembersInjector =
        ObdenorApplication_MembersInjector.create(providesUiHandlerProvider);
  }

  @Override
  public UIHandler uiHandler() {
    return providesUiHandlerProvider.get();
  }

  @Override
  public void inject(ObdenorApplication application) {
    obdenorApplicationMembersInjector.injectMembers(application);
  }

  public static final class Builder {
    private UIHandlerModule uIHandlerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ObdenorApplicationComponent build() {
      // A missing module gets a default, but a missing ApplicationComponent does not: calling
      // build() after setting only the module still throws IllegalStateException naming
      // ApplicationComponent.
      if (uIHandlerModule == null) {
        this.uIHandlerModule = new UIHandlerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerObdenorApplicationComponent(this);
    }

    public Builder uIHandlerModule(UIHandlerModule uIHandlerModule) {
      // Null is rejected here through checkNotNull rather than later in build().
      this.uIHandlerModule = Preconditions.checkNotNull(uIHandlerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
