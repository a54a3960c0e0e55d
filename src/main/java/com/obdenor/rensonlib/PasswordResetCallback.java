/*
 * Abstract listener with three separate outcomes: success, invalid email, or an error string.
 */
package com.obdenor.rensonlib;

public abstract class PasswordResetCallback {
    public abstract void onPasswordResetError(String parameter0);

    public abstract void onPasswordResetSuccess();

    public abstract void onPasswordResetFailedInvalidEmail();
}
