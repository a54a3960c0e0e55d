/*
 * Wraps an Android ScanResult as a Network and derives everything from it on demand. Security is
 * parsed from the capabilities string through WifiSecurity.fromScanResult on every call, and the
 * signal level comes from the RSSI. Only the ScanResult itself is written to a Parcel, so no
 * derived value needs to stay in sync.
 */
package com.rensalio.rensonshared.model.network;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Parcel;

import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.util.WifiUtils;

public class WifiNetwork implements Network {

    private final ScanResult scanResult;

    public WifiNetwork(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    @Override
    public int getSignalStrength(int numberOfSteps) {
        // The platform maps the RSSI in dBm to a level from 0 to numberOfSteps - 1, so compareTo
        // with 100 steps matches HomeNetwork's scale.
        return WifiManager.calculateSignalLevel(scanResult.level, numberOfSteps);
    }

    @Override
    public WifiConfiguration getWifiConfiguration() {
        WifiConfiguration config = WifiUtils.getMatchingConfiguration(scanResult.SSID);
        return config != null ? config : WifiUtils.setupConfiguration(scanResult.SSID, getSecurity());
    }

    @Override
    public boolean hasStrongerSignalThan(Network otherNetwork) {
        return otherNetwork == null || compareTo(otherNetwork) > 0;
    }

    @Override
    public boolean isSecure() {
        // fromScanResult never returns UNKNOWN, so this is true exactly when the capabilities
        // mention WEP, PSK or EAP.
        return getSecurity() != WifiSecurity.NONE;
    }

    @Override
    public int compareTo(Network network) {
        return Integer.valueOf(getSignalStrength(100)).compareTo(network.getSignalStrength(100));
    }

    @Override
    public String getName() {
        return scanResult.SSID;
    }

    @Override
    public boolean isUsernameRequired() {
        WifiSecurity security = getSecurity();
        // Only enterprise (EAP) networks ask for a username. PSK and WEP networks need just a
        // password.
        return security == WifiSecurity.WPA_EAP || security == WifiSecurity.WPA2_EAP;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the scan result is parcelled, and the private constructor reads it back with the
        // same class.
        ParcelUtils.writeParcelable(dest, scanResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public int getRssi() {
        return scanResult.level;
    }

    public WifiSecurity getSecurity() {
        // Re-parsed on each call rather than cached, so it always reflects the wrapped scan
        // result.
        return WifiSecurity.fromScanResult(scanResult);
    }

    public static final Creator<WifiNetwork> CREATOR = new Creator<WifiNetwork>() {
        @Override
        public WifiNetwork createFromParcel(Parcel in) {
            return new WifiNetwork(in);
        }

        @Override
        public WifiNetwork[] newArray(int size) {
            return new WifiNetwork[size];
        }
    };

    private WifiNetwork(Parcel in) {
        scanResult = ParcelUtils.readParcelable(in, ScanResult.class);
    }
}
