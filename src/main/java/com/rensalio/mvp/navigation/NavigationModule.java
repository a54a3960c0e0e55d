/*
 * Supplies the two navigation helpers for dependency injection, building a fresh instance on every
 * provider call.
 */
package com.rensalio.mvp.navigation;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigationModule {

  @Provides
  ActivityIntentStarter providesActivityIntentStarter() {
    return new ActivityIntentStarter();
  }

  @Provides
  FragmentTransactionStarter providesFragmentTransactionStarter() {
    return new FragmentTransactionStarter();
  }
}
