/*
 * Checks runtime permissions through ContextCompat. Wi-Fi binding counts as available only on
 * Lollipop or later and only when CHANGE_NETWORK_STATE has been granted.
 */
package com.rensalio.rensonshared.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("all")
    public static boolean isWifiBindingAvailable(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && isPermissionGranted(context, Manifest.permission.CHANGE_NETWORK_STATE);
    }


}
