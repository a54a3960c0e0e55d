/*
 * Packs a collection of device errors into fragment arguments and reads it back into
 * DeviceErrorsFragment.deviceErrors. Besides the bundled errors, it writes a boolean marker key so
 * that injectArguments can tell whether the argument was ever set.
 */
package com.rensalio.obdenor.feature.support.errors;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.DeviceGenericErrorsBundler;
import com.obdenor.rensonlib.DeviceGenericError;

import java.util.Collection;

public final class DeviceErrorsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  private static final DeviceGenericErrorsBundler deviceErrorsBundler = new DeviceGenericErrorsBundler();

  public DeviceErrorsFragmentBuilder(Collection<DeviceGenericError> deviceErrors) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.deviceErrors", true);
    deviceErrorsBundler.put("deviceErrors", deviceErrors, mArguments);
  }

  public static DeviceErrorsFragment newDeviceErrorsFragment(Collection<DeviceGenericError> deviceErrors) {
    return new DeviceErrorsFragmentBuilder(deviceErrors).build();
  }

  @SuppressWarnings("unchecked")
  public static final void injectArguments(DeviceErrorsFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments and a missing marker both throw IllegalStateException. A fragment created
    // without this builder therefore fails here, instead of running on with deviceErrors left
    // null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.deviceErrors")) {
      throw new IllegalStateException("required argument deviceErrors is not set");
    }
    fragment.deviceErrors = (Collection<DeviceGenericError>) deviceErrorsBundler.get("deviceErrors", args);
  }

  /**
   * Every fragment built from one builder gets the same Bundle instance, not a copy.
   */
  public DeviceErrorsFragment build() {
    DeviceErrorsFragment fragment = new DeviceErrorsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends DeviceErrorsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
