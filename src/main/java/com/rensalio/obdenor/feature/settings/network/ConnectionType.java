/*
 * Maps the library's NetworkConnectionType values onto the screen's own connection types, each
 * paired with the string resource the view shows for it; fromRensonlibEquivalent does the
 * conversion.
 */
package com.rensalio.obdenor.feature.settings.network;

import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.NetworkConnectionType;

enum ConnectionType {
    ETHERNET(R.string.network_configuration_connection_type_ethernet, NetworkConnectionType.ETHERNET),
    WIFI(R.string.network_configuration_connection_type_wifi, NetworkConnectionType.WIFI),
    UNKNOWN(0, NetworkConnectionType.UNKNOWN);

    private final int textResId;

    private final NetworkConnectionType rensonlibEquivalent;

    ConnectionType(int textResId, NetworkConnectionType rensonlibEquivalent) {
        this.textResId = textResId;
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    int getTextResId() {
        return textResId;
    }

    /**
     * Linear scan comparing by identity; a null or unmatched value falls through to UNKNOWN, so
     * callers never receive null.
     */
    static ConnectionType fromRensonlibEquivalent(NetworkConnectionType value) {
        for (ConnectionType connectionType : ConnectionType.values()) {
            if (connectionType.rensonlibEquivalent == value) return connectionType;
        }
        return UNKNOWN;
    }
}
