/*
 * Abstract callback reporting a measurement store as either an error string or a success without
 * data.
 */
package com.obdenor.rensonlib;

public abstract class StoreMeasurementsCallback {
    public abstract void onStoreMeasurementsError(String error);

    public abstract void onStoreMeasurementsSuccess();
}
