/*
 * Maps the library's connection speed to a display string resource; the lookup compares each
 * entry's single library value in declaration order and falls back to UNKNOWN.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.support.annotation.StringRes;

import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.NetworkConnectionSpeed;

enum NetworkSpeed {

    FAIR(R.string.network_configuration_network_speed_fair, NetworkConnectionSpeed.GOOD),
    FAST(R.string.network_configuration_network_speed_fast, NetworkConnectionSpeed.EXCELLENT),
    SLOW(R.string.network_configuration_network_speed_slow, NetworkConnectionSpeed.BAD),
    /**
     * UNKNOWN carries 0 rather than a string resource id.
     */
    UNKNOWN(0, NetworkConnectionSpeed.UNKNOWN);

    private final int textResId;
    private final NetworkConnectionSpeed rensonlibEquivalent;

    NetworkSpeed(@StringRes int textResId, NetworkConnectionSpeed rensonlibEquivalent) {
        this.textResId = textResId;
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    @StringRes
    int getTextResId() {
        return textResId;
    }

    /**
     * Names do not line up here: GOOD returns FAIR, EXCELLENT returns FAST and BAD returns SLOW,
     * while null or an unlisted value returns UNKNOWN.
     */
    static NetworkSpeed fromRensonlibEquivalent(NetworkConnectionSpeed networkConnectionSpeed) {
        for (NetworkSpeed value : values()) {
            if (value.rensonlibEquivalent == networkConnectionSpeed) {
                return value;
            }
        }

        return UNKNOWN;
    }
}
