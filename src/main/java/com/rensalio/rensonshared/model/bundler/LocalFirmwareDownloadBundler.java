/*
 * Converts a LocalFirmwareDownload to and from four Bundle entries under the caller's key. The
 * package type goes through EnumUtils, and version, date and path are stored as strings.
 */
package com.rensalio.rensonshared.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.rensalio.commons.util.EnumUtils;
import com.obdenor.rensonlib.LocalFirmwareDownload;
import com.obdenor.rensonlib.PackageType;

public class LocalFirmwareDownloadBundler extends BaseBundler<LocalFirmwareDownload> {

  @Override protected LocalFirmwareDownload getFromBundle(Bundle bundle, String key) {
    return new LocalFirmwareDownload(
        EnumUtils.get(bundle, key + PACKAGE_TYPE, PackageType.class),
        bundle.getString(key + VERSION),
        bundle.getString(key + DATE),
        bundle.getString(key + PATH)
    );
  }

  @Override protected void putInBundle(Bundle bundle, String key, LocalFirmwareDownload value) {
    EnumUtils.put(bundle, key + PACKAGE_TYPE, value.getType());
    bundle.putString(key + VERSION, value.getVersion());
    // The date is kept as the String the object returns rather than as a long, so neither side
    // converts it.
    bundle.putString(key + DATE, value.getDate());
    bundle.putString(key + PATH, value.getPath());
  }

  private static final String PACKAGE_TYPE = "package_type";
  private static final String VERSION = "version";
  private static final String DATE = "date";
  private static final String PATH = "path";
}
