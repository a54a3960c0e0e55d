/*
 * Bundles a collection of DiscoveredDeviceInfo by delegating to DiscoveredDeviceInfoBundler's
 * collection methods under the caller's key. Each element, with its nested device info and error
 * list, is therefore stored with that bundler's key layout.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

public class DiscoveredDevicesBundler extends BaseBundler<Collection<DiscoveredDeviceInfo>> {

  @Override protected Collection<DiscoveredDeviceInfo> getFromBundle(Bundle bundle,
                                                                     String key) {
    return new DiscoveredDeviceInfoBundler().getCollection(bundle, key);
  }

  @Override protected void putInBundle(Bundle bundle, String key,
                                       Collection<DiscoveredDeviceInfo> value) {
    new DiscoveredDeviceInfoBundler().putCollection(bundle, key, value);
  }
}
