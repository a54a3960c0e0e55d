/*
 * Maps the library's network connection status onto what the settings screen shows: a string
 * resource, a color resource and the library values that lead to each entry.
 * fromRensonlibEquivalent scans the entries in declaration order and returns the first one whose
 * list holds the given status.
 */
package com.rensalio.obdenor.feature.settings.network;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.rensalio.obdenor.R;
import com.rensalio.ui.util.ResourcesUtils;
import com.obdenor.rensonlib.NetworkConnectionStatus;

enum NetworkConfigurationStatus {

    CONNECTING(R.string.network_configuration_status_connecting, R.color.blue_obdenor, NetworkConnectionStatus.CONNECTING),
    FAILED(R.string.network_configuration_status_failed, R.color.red_obdenor, NetworkConnectionStatus.CONNECTION_FAILED),
    /**
     * Two library values share this entry; for example, CONNECTED_LOW_SPEED finds no match in
     * CONNECTING or FAILED and then matches LINKED's second element.
     */
    LINKED(R.string.network_configuration_status_linked, R.color.blue_obdenor, NetworkConnectionStatus.CONNECTED, NetworkConnectionStatus.CONNECTED_LOW_SPEED),
    NO_INTERNET(R.string.network_configuration_status_no_internet, R.color.red_obdenor, NetworkConnectionStatus.CONNECTED_NO_INTERNET),
    NOT_LINKED(R.string.network_configuration_status_not_linked, R.color.red_obdenor, NetworkConnectionStatus.DISABLED, NetworkConnectionStatus.NOT_IN_USE),
    /**
     * OFFLINE and ONLINE list no library values, so the lookup never returns them; the presenter
     * sets them directly from the cloud online flag.
     */
    OFFLINE(R.string.network_configuration_status_offline, R.color.red_obdenor),
    ONLINE(R.string.network_configuration_status_online, R.color.blue_obdenor),
    /**
     * Uses the same text and color as NOT_LINKED, so the two look alike on screen.
     */
    UNKNOWN(R.string.network_configuration_status_not_linked, R.color.red_obdenor, NetworkConnectionStatus.UNKNOWN);

    private final int textResId, colorResId;
    private final NetworkConnectionStatus[] rensonlibEquivalents;

    NetworkConfigurationStatus(@StringRes int textResId, @ColorRes int colorResId, NetworkConnectionStatus... rensonlibEquivalents) {
        this.textResId = textResId;
        this.colorResId = colorResId;
        this.rensonlibEquivalents = rensonlibEquivalents;
    }

    @StringRes
    int getTextResId() {
        return textResId;
    }

    @ColorInt
    int getColor(Context context) {
        return ResourcesUtils.getColor(context, colorResId);
    }

    static NetworkConfigurationStatus fromRensonlibEquivalent(NetworkConnectionStatus networkConnectionStatus) {
        for (NetworkConfigurationStatus value : values()) {
            for (NetworkConnectionStatus rensonlibEquivalent : value.rensonlibEquivalents) {
                if (rensonlibEquivalent == networkConnectionStatus) {
                    return value;
                }
            }
        }

        // Any status found in no list, null included, ends here.
        return UNKNOWN;
    }
}
