/*
 * Stores an ErrorSolution as two string entries, description and details, each under the caller's
 * key with a fixed suffix. Reading builds a new ErrorSolution from the same two keys.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.ErrorSolution;

public class ErrorSolutionBundler extends BaseBundler<ErrorSolution> {

  @Override protected ErrorSolution getFromBundle(Bundle bundle, String key) {
    return new ErrorSolution(
        bundle.getString(key + DESCRIPTION),
        bundle.getString(key + DETAILS)
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, ErrorSolution value) {
    bundle.putString(key + DESCRIPTION, value.getSolutionDescription());
    bundle.putString(key + DETAILS, value.getDetails());
  }

  private static final String DESCRIPTION = "description";
  private static final String DETAILS = "details";
}
