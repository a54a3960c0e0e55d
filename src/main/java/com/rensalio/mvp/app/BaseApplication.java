/*
 * Keeps one application component for the process: onCreate builds it and stores it in the field,
 * and the static lookup returns that stored instance to any Context of the app.
 */
package com.rensalio.mvp.app;

import android.app.Application;
import android.content.Context;

/**
 * Builds the application component once, on create, and hands it to every activity, fragment and
 * view through {@link #getApplicationComponent(Context)}.
 */
public abstract class BaseApplication extends Application {

  private ApplicationComponent applicationComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    applicationComponent = buildApplicationComponent(this);
  }

  public static Application getApplication(Context context) {
    return (Application) context.getApplicationContext();
  }

  /**
   * Must run after onCreate, which sets the field; an application that is not a BaseApplication
   * gets a newly built component on each call.
   */
  public static ApplicationComponent getApplicationComponent(Context context) {
    Application application = getApplication(context);
    return application instanceof BaseApplication
        ? ((BaseApplication) application).applicationComponent
        : buildApplicationComponent(application);
  }

  private static ApplicationComponent buildApplicationComponent(Application application) {
    return DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(application))
        .build();
  }
}
