/*
 * Drives the account screen's logout and profile-image update through abstract backend hooks that
 * subclasses implement, and turns their asynchronous callbacks into view updates. Each operation
 * first switches the view's progress state on, then hands a callback to the hook. That callback
 * logs the outcome, records any error and posts a Runnable through the UIHandler. The Runnable
 * clears the progress state and shows either the result or the error. For image updates, two
 * callback adapters, one for each user API's callback type, both forward into one SharedCallback,
 * so either API ends in the same view updates.
 */
package com.rensalio.rensonshared.feature.account.global;

import android.graphics.Bitmap;

import com.rensalio.rensonshared.feature.reachability.BaseReachabilityMvpPresenter;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.rensonshared.util.ProfileImageUtils;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserMgtApiUserProfileCallback;
import com.obdenor.rensonlib.UserProfile;

public abstract class BaseAccountPresenter<V extends BaseAccountView> extends BaseReachabilityMvpPresenter<V> {

    protected BaseAccountPresenter(Class<V> viewClass) {
        super(viewClass);
    }

    protected final void logout(UIHandler uiHandler) {
        getView().showLoggingOut(true);
        logoutUser(new LogoutCallback(uiHandler));
    }

    protected final void updateProfileImage(Bitmap profileImage, UIHandler uiHandler) {
        getView().showUpdatingProfileImage(true);

        // A new SharedCallback is made for each update request and shared by both adapters, so
        // whichever callback the subclass fires leads to the same view outcome.
        final SharedCallback sharedCallback = new SharedCallback(uiHandler);
        updateUserThumbnail(
                ProfileImageUtils.encodeBase64(profileImage),
                new UpdateInstallerProfileImageCallback(sharedCallback),
                new UpdateConsumerProfileImageCallback(sharedCallback)
        );
    }

    /**
     * Silences the IDE's possible-null warning on getView().
     */
    @SuppressWarnings("ConstantConditions")
    void loadAccount(Account account) {
        getView().showAccount(account);
    }

    void loadProfileImage() {
        final String profileImageBase64 = getProfileImageThumbnail();
        // With no thumbnail, nothing is saved and the view is left unchanged.
        if (profileImageBase64 != null) {
            ProfileImageUtils.saveProfileImage(profileImageBase64);
            // The image is read back through ProfileImageUtils after saving, so the view shows
            // what was just stored.
            getView().showProfileImage(ProfileImageUtils.getProfileImage());
        }
    }

    protected abstract void logout();

    protected abstract String getProfileImageThumbnail();

    protected abstract void updateProfileImage(Bitmap profileImage);

    /**
     * The implementation must report the outcome to the given callback; its onError and onSuccess
     * are the only path that clears the logging-out state.
     */
    protected abstract void logoutUser(com.obdenor.rensonlib.LogoutCallback logoutCallback);

    /**
     * Receives the encoded image and both callbacks; the implementation reports through the one
     * matching its user API.
     */
    protected abstract void updateUserThumbnail(String base64Image, UserMgtApiUserProfileCallback installerCallback, UpdateUserCallback consumerCallback);

    private class SharedCallback {

        private final UIHandler uiHandler;

        /**
         * Set by onError and read by the posted runnable to choose between showing the image and
         * showing the error.
         */
        private String error;

        private SharedCallback(UIHandler uiHandler) {
            this.uiHandler = uiHandler;
        }

        private void onError(String error) {
            uiHandler.eLog(BaseAccountPresenter.this, error);
            // Stored before posting so the runnable sees it when it runs.
            this.error = error;
            uiHandler.post(runnable);
        }

        private void onSuccess(String profileImageBase64) {
            uiHandler.dLog(BaseAccountPresenter.this, "Profile image updated!");
            // Saved before posting so the runnable's getProfileImage returns the new thumbnail.
            ProfileImageUtils.saveProfileImage(profileImageBase64);
            uiHandler.post(runnable);
        }

        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Progress is cleared first on both outcomes, then one of the image or the error
                // is shown.
                getView().showUpdatingProfileImage(false);
                if (error == null) {
                    getView().showProfileImage(ProfileImageUtils.getProfileImage());
                } else {
                    getView().showUpdateProfileImageError(error);
                }
            }
        };
    }

    private class LogoutCallback extends com.obdenor.rensonlib.LogoutCallback {

        private final UIHandler uiHandler;

        private String error;

        private LogoutCallback(UIHandler uiHandler) {
            this.uiHandler = uiHandler;
        }

        @Override
        public void onError(String s) {
            uiHandler.eLog(BaseAccountPresenter.this, s);
            // Recorded before posting so callbackRunnable picks the error branch.
            error = s;
            uiHandler.post(callbackRunnable);
        }

        @Override
        public void onSuccess() {
            uiHandler.dLog(BaseAccountPresenter.this, "logged out!");
            uiHandler.post(callbackRunnable);
        }

        private Runnable callbackRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on whatever the UIHandler posts to; hides progress, then shows either the
                // logged-out state or the error text.
                getView().showLoggingOut(false);
                if (error == null) {
                    getView().showLoggedOut();
                } else {
                    getView().showLogoutError(error);
                }
            }
        };
    }

    private class UpdateInstallerProfileImageCallback extends UserMgtApiUserProfileCallback {

        private final SharedCallback sharedCallback;

        private UpdateInstallerProfileImageCallback(SharedCallback sharedCallback) {
            this.sharedCallback = sharedCallback;
        }

        @Override
        public void onError(String error) {
            sharedCallback.onError(error);
        }

        @Override
        public void onSuccess(UserProfile userProfile) {
            // Forwards only the returned profile's thumbnail, which SharedCallback saves as the
            // new image.
            sharedCallback.onSuccess(userProfile.getThumbnail());
        }
    }

    private class UpdateConsumerProfileImageCallback extends UpdateUserCallback {

        private final SharedCallback sharedCallback;

        private UpdateConsumerProfileImageCallback(SharedCallback sharedCallback) {
            this.sharedCallback = sharedCallback;
        }

        @Override
        public void onUpdateUserError(String error) {
            sharedCallback.onError(error);
        }

        @Override
        public void onUpdateUserSuccess(UserConsumerProfile userConsumerProfile) {
            // Same forwarding as the installer adapter, for the consumer API's callback type.
            sharedCallback.onSuccess(userConsumerProfile.getThumbnail());
        }
    }
}
