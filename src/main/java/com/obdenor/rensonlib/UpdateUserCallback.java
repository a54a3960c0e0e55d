/*
 * Abstract callback returning the updated UserConsumerProfile on success, or an error string.
 */
package com.obdenor.rensonlib;

public abstract class UpdateUserCallback {
    public abstract void onUpdateUserSuccess(UserConsumerProfile consumerProfile);

    public abstract void onUpdateUserError(String error);
}
