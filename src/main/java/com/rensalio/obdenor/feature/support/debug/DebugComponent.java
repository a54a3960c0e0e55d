/*
 * Declares the debug feature's graph, which supplies DebugPresenters and injects DebugFragments.
 */
package com.rensalio.obdenor.feature.support.debug;

import com.rensalio.mvp.PerFeature;

import dagger.Component;

@Component
@PerFeature
interface DebugComponent {

  // Dependency management
  DebugPresenter presenter();

  void inject(DebugFragment debugFragment);
}
