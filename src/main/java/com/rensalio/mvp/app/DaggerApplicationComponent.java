/*
 * Implements ApplicationComponent for Dagger. The builder takes an ApplicationModule, and
 * initialize wires that module's factory into the provider that application() asks on each call.
 * The binding is not memoised, but the module returns the same Application every time.
 */
package com.rensalio.mvp.app;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component. The module holds the Application, so build() requires applicationModule.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> providesApplicationProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providesApplicationProvider =
        ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule);
  }

  @Override
  public Application application() {
    return providesApplicationProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Checked at build, so a missing module fails here rather than at the first application()
      // call.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
