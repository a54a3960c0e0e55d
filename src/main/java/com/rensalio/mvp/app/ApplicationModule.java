/*
 * Dagger module that gives the one Application passed to its constructor as the Application
 * binding.
 */
package com.rensalio.mvp.app;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
  private final Application application;

  public ApplicationModule(Application application) {
    this.application = application;
  }

  @Provides
  Application providesApplication() {
    return application;
  }
}
