/*
 * Abstract callback returning either an error string or the calculated TotalPressuresInfo.
 */
package com.obdenor.rensonlib;

public abstract class TotalPressuresCalculatedCallback {
    public abstract void onError(String error);

    public abstract void onSuccess(TotalPressuresInfo totalPressuresInfo);
}
