/*
 * Converts a DeviceGenericError to and from flat Bundle entries, one per field. Each entry's key
 * is the caller's key with a fixed suffix appended and no separator: with key "err0" the code
 * lands under "err0code" and the severity under "err0severity". Enum fields go through EnumUtils,
 * while strings and the timestamp go straight into the Bundle.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DeviceGenericErrorContextType;

import java.util.Date;

public class DeviceGenericErrorBundler extends BaseBundler<DeviceGenericError> {

  @Override protected DeviceGenericError getFromBundle(Bundle bundle, String key) {
    // Arguments follow the DeviceGenericError constructor order. A missing timestamp entry reads
    // back as 0 and becomes a Date at the epoch.
    return new DeviceGenericError(
        bundle.getString(key + CODE),
        new Date(bundle.getLong(key + TIMESTAMP)),
        bundle.getString(key + ERROR_DESCRIPTION),
        EnumUtils.get(bundle, key + CONTEXT_TYPE, DeviceGenericErrorContextType.class),
        bundle.getString(key + CONTEXT),
        EnumUtils.get(bundle, key + SEVERITY, DeviceErrorSeverity.class)
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, DeviceGenericError value) {
    bundle.putString(key + CODE, value.getCode());
    // The Date is stored as epoch milliseconds so it fits a long entry, and new Date(long)
    // restores it on read. A null timestamp throws here.
    bundle.putLong(key + TIMESTAMP, value.getTimestamp().getTime());
    bundle.putString(key + ERROR_DESCRIPTION, value.getErrorDescription());
    EnumUtils.put(bundle, key + CONTEXT_TYPE, value.getContextType());
    bundle.putString(key + CONTEXT, value.getContext());
    EnumUtils.put(bundle, key + SEVERITY, value.getSeverity());
  }

  private static final String CODE = "code";
  private static final String TIMESTAMP = "timestamp";
  private static final String ERROR_DESCRIPTION = "error_description";
  private static final String CONTEXT_TYPE = "context_type";
  private static final String CONTEXT = "context";
  private static final String SEVERITY = "severity";
}
