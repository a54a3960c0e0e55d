package com.obdenor.rensonlib;

/**
 * Contains the network connection info of the active connection.
 */
public final class NetworkConnectionInfo {
    
    /*package*/ final NetworkConnectionType mConnectionType;

    
    /*package*/ final NetworkConnectionStatus mStatus;

    
    /*package*/ final String mNetworkName;

    
    /*package*/ final NetworkConnectionSignal mNetworkSignal;

    
    /*package*/ final NetworkConnectionSpeed mNetworkSpeed;

    
    /*package*/ final String mIpaddress;

    
    /*package*/ final String mMacaddress;

    /**
     * Values are stored unchecked. A null or UNKNOWN field is kept as given, and the address
     * strings are neither parsed nor validated.
     */
    public NetworkConnectionInfo(
            NetworkConnectionType connectionType,
            NetworkConnectionStatus status,
            String networkName,
            NetworkConnectionSignal networkSignal,
            NetworkConnectionSpeed networkSpeed,
            String ipaddress,
            String macaddress) {
        this.mConnectionType = connectionType;
        this.mStatus = status;
        this.mNetworkName = networkName;
        this.mNetworkSignal = networkSignal;
        this.mNetworkSpeed = networkSpeed;
        this.mIpaddress = ipaddress;
        this.mMacaddress = macaddress;
    }

    /**
     * The connection type of the active connection.
     */
    public NetworkConnectionType getConnectionType() {
        return this.mConnectionType;
    }

    /**
     * Status of the active connection. It is stored apart from the type, signal and speed fields,
     * and no combination of them is checked.
     */
    public NetworkConnectionStatus getStatus() {
        return this.mStatus;
    }

    /**
     * Network name (ssid) of the connected network.
     */
    public String getNetworkName() {
        return this.mNetworkName;
    }

    /**
     * Network signal strength of the connected network.
     */
    public NetworkConnectionSignal getNetworkSignal() {
        return this.mNetworkSignal;
    }

    /**
     * Speed of the network of the active connection.
     */
    public NetworkConnectionSpeed getNetworkSpeed() {
        return this.mNetworkSpeed;
    }

    /**
     * IP address of the active connection.
     */
    public String getIpaddress() {
        return this.mIpaddress;
    }

    /**
     * MAC address of the active connection.
     */
    public String getMacaddress() {
        return this.mMacaddress;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{" +
                "mConnectionType=" + mConnectionType +
                "," + "mStatus=" + mStatus +
                "," + "mNetworkName=" + mNetworkName +
                "," + "mNetworkSignal=" + mNetworkSignal +
                "," + "mNetworkSpeed=" + mNetworkSpeed +
                "," + "mIpaddress=" + mIpaddress +
                "," + "mMacaddress=" + mMacaddress +
                "}";
    }
}
