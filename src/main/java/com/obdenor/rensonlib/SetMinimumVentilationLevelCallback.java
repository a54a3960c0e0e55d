/*
 * Abstract callback reporting either an error string or a success that carries no data.
 */
package com.obdenor.rensonlib;

public abstract class SetMinimumVentilationLevelCallback {
    public abstract void onSetMinimumVentilationLevelError(String error);

    public abstract void onSetMinimumVentilationLevelSuccess();
}
