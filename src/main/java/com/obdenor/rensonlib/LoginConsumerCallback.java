/*
 * A consumer login result callback: success with a UserConsumerProfile, invalid credentials, or an
 * error message.
 */
package com.obdenor.rensonlib;

@SuppressWarnings("UnusedDeclaration")
public abstract class LoginConsumerCallback {
    public abstract void onLoginSuccess(UserConsumerProfile value);

    public abstract void onLoginFailedInvalidCredentials();

    public abstract void onLoginError(String errorMessage);
}
