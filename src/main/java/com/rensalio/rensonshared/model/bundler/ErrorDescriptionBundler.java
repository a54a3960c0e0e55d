/*
 * Converts an ErrorDescription to Bundle entries under the caller's key plus fixed suffixes, with
 * its solutions list written through ErrorSolutionBundler under key + "solutions". That bundler's
 * own "description" suffix comes after "solutions", so it does not collide with this class's
 * "description" entry.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.ErrorDescription;

public class ErrorDescriptionBundler extends BaseBundler<ErrorDescription> {

  @Override protected ErrorDescription getFromBundle(Bundle bundle, String key) {
    // Arguments follow the ErrorDescription constructor order, with the code last. The solutions
    // are copied into an ArrayList before construction.
    return new ErrorDescription(
        EnumUtils.get(bundle, key + SEVERITY, DeviceErrorSeverity.class),
        bundle.getString(key + LABEL),
        bundle.getString(key + DESCRIPTION),
        CollectionUtils.asArrayList(new ErrorSolutionBundler().getCollection(bundle, key + SOLUTIONS)),
        bundle.getString(key + CODE)
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, ErrorDescription value) {
    EnumUtils.put(bundle, key + SEVERITY, value.getSeverity());
    bundle.putString(key + LABEL, value.getLabel());
    bundle.putString(key + DESCRIPTION, value.getErrorDescription());
    new ErrorSolutionBundler().putCollection(bundle, key + SOLUTIONS, value.getSolutions());
    bundle.putString(key + CODE, value.getCode());
  }

  private static final String SEVERITY = "severity";
  private static final String LABEL = "label";
  private static final String DESCRIPTION = "description";
  private static final String SOLUTIONS = "solutions";
  private static final String CODE = "code";
}
