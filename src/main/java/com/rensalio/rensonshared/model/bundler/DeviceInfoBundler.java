/*
 * Stores a DeviceInfo as two enum entries plus a nested collection of valve flow rates, all under
 * keys prefixed with the caller's key. ValveFlowrateBundler writes the set-rate list under key +
 * "set_rate", so its element entries carry that longer prefix and stay apart from the type and
 * state entries.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.DeviceInfo;
import com.obdenor.rensonlib.DeviceState;
import com.obdenor.rensonlib.HealthBox3Type;

public class DeviceInfoBundler extends BaseBundler<DeviceInfo> {

  @Override protected DeviceInfo getFromBundle(Bundle bundle, String key) {
    // The collection read back is copied into an ArrayList by CollectionUtils before it is passed
    // to the DeviceInfo constructor.
    return new DeviceInfo(
        EnumUtils.get(bundle, key + TYPE, HealthBox3Type.class),
        EnumUtils.get(bundle, key + DEVICE_STATE, DeviceState.class),
        CollectionUtils.asArrayList(new ValveFlowrateBundler().getCollection(bundle, key + SET_RATE))
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, DeviceInfo value) {
    EnumUtils.put(bundle, key + TYPE, value.getType());
    EnumUtils.put(bundle, key + DEVICE_STATE, value.getState());
    new ValveFlowrateBundler().putCollection(bundle, key + SET_RATE, value.getSetRate());
  }

  private static final String TYPE = "type";
  private static final String DEVICE_STATE = "device_state";
  private static final String SET_RATE = "set_rate";
}
