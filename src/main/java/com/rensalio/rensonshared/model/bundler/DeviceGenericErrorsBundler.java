/*
 * Bundles a whole collection of DeviceGenericError by handing it to a fresh
 * DeviceGenericErrorBundler's collection methods under the same key, so both directions share that
 * bundler's per-element key layout.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public class DeviceGenericErrorsBundler extends BaseBundler<Collection<DeviceGenericError>> {

  @Override protected Collection<DeviceGenericError> getFromBundle(Bundle bundle, String key) {
    return new DeviceGenericErrorBundler().getCollection(bundle, key);
  }

  @Override protected void putInBundle(Bundle bundle, String key, Collection<DeviceGenericError> value) {
    new DeviceGenericErrorBundler().putCollection(bundle, key, value);
  }
}
