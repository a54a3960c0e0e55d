/*
 * A login result callback with three outcomes: success with a profile and a terms flag, invalid
 * credentials, or an error message.
 */
package com.obdenor.rensonlib;

@SuppressWarnings("UnusedDeclaration")
public abstract class LoginCallback {
    public abstract void onLoginSuccess(UserProfile value, boolean termsAccepted);

    public abstract void onLoginFailedInvalidCredentials();

    public abstract void onLoginError(String errorMessage);
}
