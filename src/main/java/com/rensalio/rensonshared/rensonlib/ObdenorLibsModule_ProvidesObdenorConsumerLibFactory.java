/*
 * Exposes the module's consumer-library provider method as a Factory. Each get() takes the
 * Application from the injected provider, calls the module method, and rejects a null result with
 * a NullPointerException that carries the message below. This class keeps no instance of its own,
 * so every get() calls the module method again.
 */
package com.rensalio.rensonshared.rensonlib;

import android.app.Application;

import com.obdenor.rensonlib.ObdenorConsumerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObdenorLibsModule_ProvidesObdenorConsumerLibFactory implements Factory<ObdenorConsumerLib> {
  private final ObdenorLibsModule module;

  private final Provider<Application> applicationProvider;

  public ObdenorLibsModule_ProvidesObdenorConsumerLibFactory(
      ObdenorLibsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ObdenorConsumerLib get() {
    // The null check turns a provider method that returns null into an immediate failure at
    // injection time, instead of a later NullPointerException in whatever uses the library.
    return Preconditions.checkNotNull(
        module.providesObdenorConsumerLib(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObdenorConsumerLib> create(
      ObdenorLibsModule module, Provider<Application> applicationProvider) {
    return new ObdenorLibsModule_ProvidesObdenorConsumerLibFactory(module, applicationProvider);
  }
}
