/*
 * Maps the library's signal level to a display string resource; the lookup compares each entry's
 * single library value in declaration order and falls back to UNKNOWN.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.support.annotation.StringRes;

import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.NetworkConnectionSignal;

enum SignalStrength {

    FAIR(R.string.network_configuration_signal_strength_fair, NetworkConnectionSignal.FAIR),
    STRONG(R.string.network_configuration_signal_strength_strong, NetworkConnectionSignal.STRONG),
    WEAK(R.string.network_configuration_signal_strength_weak, NetworkConnectionSignal.WEAK),
    /**
     * UNKNOWN carries 0 rather than a string resource id.
     */
    UNKNOWN(0, NetworkConnectionSignal.UNKNOWN);

    private final int textResId;
    private final NetworkConnectionSignal rensonlibEquivalent;

    SignalStrength(@StringRes int textResId, NetworkConnectionSignal rensonlibEquivalent) {
        this.textResId = textResId;
        this.rensonlibEquivalent = rensonlibEquivalent;
    }

    @StringRes
    int getTextResId() {
        return textResId;
    }

    /**
     * Here each name matches its library value, so WEAK gives WEAK, while null or any value not
     * listed gives UNKNOWN.
     */
    static SignalStrength fromRensonlibEquivalent(NetworkConnectionSignal networkConnectionSignal) {
        for (SignalStrength value : values()) {
            if (value.rensonlibEquivalent == networkConnectionSignal) {
                return value;
            }
        }

        return UNKNOWN;
    }
}
