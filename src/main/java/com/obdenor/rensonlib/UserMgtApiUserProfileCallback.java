package com.obdenor.rensonlib;

/**
 * The Class UserMgtApiUserProfileCallback. Callback for retrieving the user profile
 */
public abstract class UserMgtApiUserProfileCallback {
    /**
     * Gets called when user profile is retrieved successfully
     *
     * @param userProfile Requested user profile
     */
    public abstract void onSuccess(UserProfile userProfile);

    /**
     * Gets called on an error
     *
     * @param errorMessage descriptive error message
     */
    public abstract void onError(String errorMessage);
}
