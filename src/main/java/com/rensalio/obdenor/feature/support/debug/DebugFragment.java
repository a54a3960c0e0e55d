/*
 * Debug log screen whose presenter comes from its own component. injectDependencies must run
 * before createPresenter, because it sets the component that createPresenter reads.
 */
package com.rensalio.obdenor.feature.support.debug;

import com.rensalio.rensonshared.feature.support.debug.BaseDebugFragment;

public class DebugFragment extends BaseDebugFragment<DebugPresenter> {

  private DebugComponent debugComponent;

  @Override
  public DebugPresenter createPresenter() {
    return debugComponent.presenter();
  }

  @Override
  public void injectDependencies() {
    debugComponent = DaggerDebugComponent.create();
    debugComponent.inject(this);
  }
}
