/*
 * Flattens a DiscoveredDeviceInfo into Bundle entries: plain string and enum fields, a nested
 * DeviceInfo and a nested list of DeviceGenericError. Each nested value is written by its own
 * bundler under the caller's key plus a suffix. Reading rebuilds the nested parts with the same
 * bundlers and suffixes, so a suffix changed on one side must change on the other. With key "d",
 * the nested device state ends up under "ddevice_infodevice_state" and the error list under
 * "derrors".
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.DiscoveredDeviceType;

public class DiscoveredDeviceInfoBundler extends BaseBundler<DiscoveredDeviceInfo> {

  @Override protected DiscoveredDeviceInfo getFromBundle(Bundle bundle, String key) {
    DiscoveredDeviceInfo info = new DiscoveredDeviceInfo(
        EnumUtils.get(bundle, key + DEVICE_TYPE, DiscoveredDeviceType.class),
        bundle.getString(key + FIRMWARE_VERSION),
        bundle.getString(key + IP_ADDRESS),
        bundle.getString(key + MAC_ADDRESS),
        bundle.getString(key + SERIAL_NUMBER),
        bundle.getString(key + SCOPE),
        bundle.getString(key + TITLE),
        new DeviceInfoBundler().getObject(bundle, key + DEVICE_INFO),
        bundle.getString(key + WARRANTY_NUMBER),
        CollectionUtils.asArrayList(new DeviceGenericErrorBundler().getCollection(bundle, key + ERRORS))
    );
    return info;
  }

  @Override protected void putInBundle(Bundle bundle, String key, DiscoveredDeviceInfo value) {
    EnumUtils.put(bundle, key + DEVICE_TYPE, value.getDevice());
    bundle.putString(key + FIRMWARE_VERSION, value.getFirmware());
    bundle.putString(key + IP_ADDRESS, value.getIp());
    bundle.putString(key + MAC_ADDRESS, value.getMac());
    bundle.putString(key + SERIAL_NUMBER, value.getSerial());
    bundle.putString(key + SCOPE, value.getScope());
    bundle.putString(key + TITLE, value.getTitle());
    new DeviceInfoBundler().putObject(bundle, key + DEVICE_INFO, value.getDeviceInfo());
    bundle.putString(key + WARRANTY_NUMBER, value.getWarrantyNumber());
    new DeviceGenericErrorBundler().putCollection(bundle, key + ERRORS, value.getErrors());
  }

  /**
   * The suffix "type" is the same word DeviceInfoBundler uses. The nested info sits under key +
   * "device_info", though, so the two entries get different full keys.
   */
  private static final String DEVICE_TYPE = "type";
  private static final String FIRMWARE_VERSION = "firmware";
  private static final String IP_ADDRESS = "ip";
  private static final String MAC_ADDRESS = "mac";
  private static final String SERIAL_NUMBER = "serial";
  private static final String SCOPE = "scope";
  private static final String TITLE = "title";
  private static final String DEVICE_INFO = "device_info";
  private static final String WARRANTY_NUMBER = "warranty";
  private static final String ERRORS = "errors";
}
