/*
 * Contract for performing dependency injection and exposing the application-wide component.
 */
package com.rensalio.mvp;

import com.rensalio.mvp.app.ApplicationComponent;

public interface BaseInjector {

  void injectDependencies();

  ApplicationComponent getApplicationComponent();

}
