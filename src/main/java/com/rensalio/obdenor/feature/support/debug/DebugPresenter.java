/*
 * Debug presenter that adds only an injectable no-argument constructor to BaseDebugPresenter.
 */
package com.rensalio.obdenor.feature.support.debug;

import com.rensalio.rensonshared.feature.support.debug.BaseDebugPresenter;

import javax.inject.Inject;

class DebugPresenter extends BaseDebugPresenter {

  @Inject
  DebugPresenter() {
  }
}
