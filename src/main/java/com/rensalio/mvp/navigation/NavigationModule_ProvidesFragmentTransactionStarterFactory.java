/*
 * Hands out FragmentTransactionStarter instances by calling NavigationModule on every get. A null
 * from the module is turned into a NullPointerException with the message shown.
 */
package com.rensalio.mvp.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvidesFragmentTransactionStarterFactory implements Factory<FragmentTransactionStarter> {
  private final NavigationModule module;

  public NavigationModule_ProvidesFragmentTransactionStarterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public FragmentTransactionStarter get() {  
    // The module builds a new object on each call, so each get returns a distinct starter.
    return Preconditions.checkNotNull(
        module.providesFragmentTransactionStarter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module in a new factory.
   */
  public static Factory<FragmentTransactionStarter> create(NavigationModule module) {  
    return new NavigationModule_ProvidesFragmentTransactionStarterFactory(module);
  }
}
