/*
 * Packs the device collection into a fragment arguments bundle and later unpacks it into the
 * fragment's field. The constructor writes a presence flag plus the collection through one shared
 * DiscoveredDevicesBundler. build attaches that bundle to a new or caller-supplied fragment.
 * injectArguments checks the flag, then reads the collection back into the field.
 */
package com.rensalio.obdenor.feature.searchdevice.multipledevices;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.DiscoveredDevicesBundler;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

import java.util.Collection;

public final class MultipleDevicesFragmentBuilder {
  private static final DiscoveredDevicesBundler discoveredDevicesBundler = new DiscoveredDevicesBundler();

  private final Bundle mArguments = new Bundle();

  public MultipleDevicesFragmentBuilder(Collection<DiscoveredDeviceInfo> discoveredDevices) {
    // injectArguments tests this flag key, not the bundler's own key, so both writes are needed
    // for the argument to count as set.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.discoveredDevices", true);
    discoveredDevicesBundler.put("discoveredDevices", discoveredDevices, mArguments);
  }

  public static MultipleDevicesFragment newMultipleDevicesFragment(
      Collection<DiscoveredDeviceInfo> discoveredDevices) {
    return new MultipleDevicesFragmentBuilder(discoveredDevices)
        .build();
  }

  public static final void injectArguments(MultipleDevicesFragment target) {
    Bundle args = target.getArguments();
    // A fragment made without this builder has no arguments at all and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.discoveredDevices")) {
      throw new IllegalStateException("required argument discoveredDevices is not set");
    }
    target.discoveredDevices = discoveredDevicesBundler.get("discoveredDevices", args);
  }

  public MultipleDevicesFragment build() {
    MultipleDevicesFragment fragment = new MultipleDevicesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends MultipleDevicesFragment> F build(F fragment) {
    // Every fragment built from this builder instance gets the same Bundle object.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
