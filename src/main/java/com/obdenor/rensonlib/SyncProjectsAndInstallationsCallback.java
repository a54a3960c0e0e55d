/*
 * Abstract callback reporting the sync of projects and installations as success or an error
 * string.
 */
package com.obdenor.rensonlib;

public abstract class SyncProjectsAndInstallationsCallback {
    public abstract void onSuccess();

    public abstract void onError(String error);
}
