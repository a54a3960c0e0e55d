/*
 * Hands out ActivityIntentStarter instances by calling NavigationModule on every get. A null from
 * the module is turned into a NullPointerException with the message shown.
 */
package com.rensalio.mvp.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvidesActivityIntentStarterFactory implements Factory<ActivityIntentStarter> {
  private final NavigationModule module;

  public NavigationModule_ProvidesActivityIntentStarterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ActivityIntentStarter get() {  
    // The module builds a new object on each call, so each get returns a distinct starter.
    return Preconditions.checkNotNull(
        module.providesActivityIntentStarter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityIntentStarter> create(NavigationModule module) {  
    return new NavigationModule_ProvidesActivityIntentStarterFactory(module);
  }
}
