package com.rensalio.mvp.app;

import android.app.Application;

import dagger.Component;

/**
 * Unscoped root component: the components that depend on it take the Application from here.
 * Unscoped, because scoped components may not depend on a scoped one.
 */
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

  Application application();
}
