/*
 * Signal levels for a network row, each paired with the drawable resource id that getDrawableResId
 * returns for its icon.
 */
package com.rensalio.rensonshared.feature.networks.item;

import com.rensalio.rensonshared.R;

public enum SignalStrength {

    WEAK(R.drawable.ic_wifi_weak),
    FAIR(R.drawable.ic_wifi_ok),
    STRONG(R.drawable.ic_wifi_strong);

    private final int drawableResId;

    SignalStrength(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
