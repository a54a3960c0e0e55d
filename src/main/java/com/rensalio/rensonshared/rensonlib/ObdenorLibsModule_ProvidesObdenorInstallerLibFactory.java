/*
 * Exposes the module's installer-library provider method as a Factory. Each get() takes the
 * Application from the injected provider, calls the module method, and rejects a null result with
 * a NullPointerException that carries the message below. This class keeps no instance of its own,
 * so every get() calls the module method again.
 */
package com.rensalio.rensonshared.rensonlib;

import android.app.Application;

import com.obdenor.rensonlib.ObdenorInstallerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObdenorLibsModule_ProvidesObdenorInstallerLibFactory implements Factory<ObdenorInstallerLib> {
  private final ObdenorLibsModule module;

  private final Provider<Application> applicationProvider;

  public ObdenorLibsModule_ProvidesObdenorInstallerLibFactory(
      ObdenorLibsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ObdenorInstallerLib get() {
    // A null from the provider method fails here at injection time rather than later at the point
    // of use.
    return Preconditions.checkNotNull(
        module.providesObdenorInstallerLib(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObdenorInstallerLib> create(
      ObdenorLibsModule module, Provider<Application> applicationProvider) {
    return new ObdenorLibsModule_ProvidesObdenorInstallerLibFactory(module, applicationProvider);
  }
}
