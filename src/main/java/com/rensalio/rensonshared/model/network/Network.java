/*
 * Common contract for networks the app can list, rank by signal and connect to, and pass around as
 * Parcelables.
 */
package com.rensalio.rensonshared.model.network;

import android.net.wifi.WifiConfiguration;
import android.os.Parcelable;

public interface Network extends Comparable<Network>, Parcelable {

    int getSignalStrength(int numberOfSteps);

    WifiConfiguration getWifiConfiguration();

    boolean hasStrongerSignalThan(Network otherNetwork);

    boolean isSecure();

    String getName();

    boolean isUsernameRequired();
}
