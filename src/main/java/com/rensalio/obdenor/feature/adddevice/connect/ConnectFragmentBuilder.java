/*
 * Packs the discovered device and the Wi-Fi info into a fragment argument Bundle and unpacks them
 * into a ConnectFragment's fields. The device goes through DiscoveredDeviceInfoBundler under
 * "discoveredDevice", with a separate boolean marker key recording that it was set, while the
 * WifiInfo is stored as a Parcelable. injectArguments throws IllegalStateException unless the
 * fragment's arguments came from this builder.
 */
package com.rensalio.obdenor.feature.adddevice.connect;

import android.net.wifi.WifiInfo;
import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.DiscoveredDeviceInfoBundler;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;

public final class ConnectFragmentBuilder {
  private static final DiscoveredDeviceInfoBundler bundler = new DiscoveredDeviceInfoBundler();

  /**
   * build() and build(F) both hand this same Bundle instance to the fragment.
   */
  private final Bundle mArguments = new Bundle();

  public ConnectFragmentBuilder(DiscoveredDeviceInfo discoveredDevice, WifiInfo wifiInfo) {
    // injectArguments looks for this marker key to decide whether the device argument was set; the
    // bundler writes the device itself.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.discoveredDevice", true);
    bundler.put("discoveredDevice", discoveredDevice, mArguments);
    mArguments.putParcelable("wifiInfo", wifiInfo);
  }

  public static final void injectArguments(ConnectFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
 // Only the key's presence is checked, so a null WifiInfo stored under it passes and leaves the
 // field null.
 if (!args.containsKey("wifiInfo")) {
      throw new IllegalStateException("required argument wifiInfo is not set");
    }
    fragment.wifiInfo = (WifiInfo) args.getParcelable("wifiInfo");
 if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.discoveredDevice")) {
      throw new IllegalStateException("required argument discoveredDevice is not set");
    }
    // The device is read back through the same bundler and key name that the constructor used.
    fragment.discoveredDevice = bundler.get("discoveredDevice", args);
  }

  public ConnectFragment build() {
    ConnectFragment fragment = new ConnectFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass of ConnectFragment receive the same arguments.
   */
  public <F extends ConnectFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static ConnectFragment newConnectFragment(DiscoveredDeviceInfo discoveredDevice,
      WifiInfo wifiInfo) {
    return new ConnectFragmentBuilder(discoveredDevice,wifiInfo).build();
  }
}
