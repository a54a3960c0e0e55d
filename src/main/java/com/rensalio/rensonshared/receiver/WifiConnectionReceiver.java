package com.rensalio.rensonshared.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensalio.rensonshared.util.WifiBindingUtils;

/**
 * Registered for Wi-Fi network state changes. On each change the process binding follows the
 * current Wi-Fi connection: bound to it while it has an address, cleared otherwise.
 */
public class WifiConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiBindingUtils.updateBoundNetwork(context);
    }
}
