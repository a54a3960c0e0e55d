/*
 * Reports the outcome of creating a user: plain success, success with an administrator contact
 * step, email already in use, or an error text.
 */
package com.obdenor.rensonlib;

/**
 * Callback for user creation results.
 */
public abstract class CreateUserCallback {
    public abstract void onCreateUserSuccess();

    public abstract void onCreateUserSuccessContactCompanyAdministrator();

    public abstract void onCreateUserFailedEmailAlreadyInUse();

    public abstract void onCreateUserError(String error);
}
