/*
 * Abstract listener that receives either a NetworkConnectionInfo on success or an error string.
 */
package com.obdenor.rensonlib;

public abstract class NetworkConnectionInfoCallback {
    public abstract void onNetworkConnectionInfoSuccess(NetworkConnectionInfo parameter0);

    public abstract void onNetworkConnectionInfoError(String parameter0);
}
