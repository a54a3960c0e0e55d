/*
 * Outcomes passed by name to the troubleshooter screen; NONE accompanies a successful link.
 */
package com.rensalio.obdenor.feature.linkwifi;

public enum LinkError {
    NONE,
    CONNECT_AP_FAILED,
    CONNECT_NETWORK_FAILED
}
