/*
 * Abstract callback that hands the caller a ServerApiUserInfo through onSuccess.
 */
package com.obdenor.rensonlib;

public abstract class ServerApiUserInfoCallback {
    public abstract void onSuccess(ServerApiUserInfo userInfo);
}
