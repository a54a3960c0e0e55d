/*
 * Saves and restores an ApiErrorMvpViewState's errorMessage in a Bundle under the key
 * "errorMessage", and chains to the parent injector through super.
 */
package com.rensalio.obdenor.feature.base.apierror;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ApiErrorMvpViewState$$Icepick<T extends ApiErrorMvpViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewState$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the target keeps its current errorMessage
    // and the parent restore is skipped as well.
    if (state == null) {
      return;
    }
    target.errorMessage = H.getString(state, "errorMessage");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "errorMessage", target.errorMessage);
  }

}
