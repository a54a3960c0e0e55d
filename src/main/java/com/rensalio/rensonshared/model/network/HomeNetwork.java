/*
 * Models a Wi-Fi network reported by rensonlib as a WifiScannedNetworkInfo, together with the
 * username and password the user enters for it. Signal strength is stored raw and scaled on each
 * call, and ranking against any other Network goes through getSignalStrength(100). Only the
 * credentials are mutable: the setters fill them, isCredentialsValid checks them, and
 * getCredentials packs them for rensonlib. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.rensalio.rensonshared.model.network;

import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.text.TextUtils;

import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.rensalio.rensonshared.util.WifiUtils;
import com.obdenor.rensonlib.WifiNetworkConnectCredentials;
import com.obdenor.rensonlib.WifiScannedNetworkInfo;

public class HomeNetwork implements Network {

    private final boolean needsUsername;
    private final String ssid;
    private final int signalStrength;
    private final boolean secure;
    private final WifiSecurity wifiSecurity;

    private String username;
    private String password;

    public HomeNetwork(WifiScannedNetworkInfo wifiScannedNetworkInfo) {
        needsUsername = wifiScannedNetworkInfo.getNeedsUsername();
        ssid = wifiScannedNetworkInfo.getSsid();
        signalStrength = wifiScannedNetworkInfo.getSignalStrength();
        secure = wifiScannedNetworkInfo.getIsSecured();
        wifiSecurity = WifiSecurity.fromRensonlibEquivalent(wifiScannedNetworkInfo.getSecurityType());
    }

    // Maps the 0-100 signal strength onto numberOfSteps levels
    @Override
    public int getSignalStrength(int numberOfSteps) {
        // For example, a strength of 73 with 4 steps gives 100/4 = 25 and 73/25 = 2.92, which
        // truncates to 2. A strength of 100 would give 4, so the min clamps it to the top level 3.
        return Math.min(numberOfSteps - 1, (int)(signalStrength / (100.0 / Math.max(1, numberOfSteps))));
    }

    @Override
    public WifiConfiguration getWifiConfiguration() {
        // Reuses a saved configuration for this SSID when one exists, and otherwise builds one
        // from the stored security type.
        WifiConfiguration config = WifiUtils.getMatchingConfiguration(ssid);
        return config != null ? config : WifiUtils.setupConfiguration(ssid, wifiSecurity);
    }

    @Override
    public boolean hasStrongerSignalThan(Network otherNetwork) {
        // A null network counts as weaker. Equal strength is not stronger, so on a tie the current
        // choice is kept.
        return otherNetwork == null || compareTo(otherNetwork) > 0;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public int compareTo(Network network) {
        // Both sides are scaled to 100 steps so they share one scale with WifiNetwork. Here a raw
        // 73 stays 73, and 100 is clamped to 99.
        return Integer.valueOf(getSignalStrength(100)).compareTo(network.getSignalStrength(100));
    }

    @Override
    public String getName() {
        return ObdenorLibUtils.nonNullString(ssid);
    }

    @Override
    public boolean isUsernameRequired() {
        return needsUsername;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the private constructor. Adding a field
        // means changing both places.
        ParcelUtils.writeBoolean(dest, needsUsername);
        dest.writeString(ssid);
        dest.writeInt(signalStrength);
        ParcelUtils.writeBoolean(dest, secure);
        ParcelUtils.writeEnum(dest, wifiSecurity);
        dest.writeString(username);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeNetwork> CREATOR = new Creator<HomeNetwork>() {
        @Override
        public HomeNetwork createFromParcel(Parcel parcel) {
            return new HomeNetwork(parcel);
        }

        @Override
        public HomeNetwork[] newArray(int i) {
            return new HomeNetwork[i];
        }
    };

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, including the
     * credentials.
     */
    private HomeNetwork(Parcel parcel) {
        needsUsername = ParcelUtils.readBoolean(parcel);
        ssid = parcel.readString();
        signalStrength = parcel.readInt();
        secure = ParcelUtils.readBoolean(parcel);
        wifiSecurity = ParcelUtils.readEnum(parcel, WifiSecurity.class);
        username = parcel.readString();
        password = parcel.readString();
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public WifiNetworkConnectCredentials getCredentials() {
        return new WifiNetworkConnectCredentials(ObdenorLibUtils.nonNullString(username), ObdenorLibUtils.nonNullString(password));
    }

    public boolean isCredentialsValid() {
        // A password is always required, but a username only when the network needs one. For
        // example, needsUsername false with password "x" and an empty username is valid.
        return !TextUtils.isEmpty(password) && (!TextUtils.isEmpty(username) || !needsUsername);
    }

    public WifiScannedNetworkInfo getInfo() {
        // Rebuilds the rensonlib info from the stored fields, taking the name through getName
        // rather than the raw ssid.
        return new WifiScannedNetworkInfo(getName(), secure, needsUsername, signalStrength, wifiSecurity.getRensonlibEquivalent());
    }
}
