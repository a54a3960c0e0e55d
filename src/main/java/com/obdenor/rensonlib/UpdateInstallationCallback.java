/*
 * Abstract callback reporting an installation update as either success with no data or an error
 * string.
 */
package com.obdenor.rensonlib;

public abstract class UpdateInstallationCallback {
    public abstract void onUpdateInstallationSuccess();

    public abstract void onUpdateInstallationError(String error);
}
