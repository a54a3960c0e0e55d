/*
 * Adapts the shared account presenter to ObdenorConsumerLib. The thumbnail comes from the
 * library's current user profile, and logout and thumbnail upload go to the library. The shared
 * logout and image-update flows receive the injected UIHandler.
 */
package com.rensalio.obdenor.feature.account.global;

import android.graphics.Bitmap;

import com.rensalio.rensonshared.feature.account.global.BaseAccountPresenter;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.LogoutCallback;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserMgtApiUserProfileCallback;

import javax.inject.Inject;

class AccountPresenter extends BaseAccountPresenter<AccountView> {

    /**
     * Fields are filled only after this constructor returns, so obdenorConsumerLib and uiHandler
     * are still null during super() and in the constructor body.
     */
    @Inject AccountPresenter() {
        super(AccountView.class);
    }

    @Inject ObdenorConsumerLib obdenorConsumerLib;
    @Inject UIHandler uiHandler;

    @Override
    protected String getProfileImageThumbnail() {
        UserConsumerProfile userProfile = obdenorConsumerLib.getUserProfile();
        // With no profile, the result is null instead of a NullPointerException.
        return userProfile == null ? null : userProfile.getThumbnail();
    }

    @Override
    protected void logout() {
        // Hands uiHandler to the shared logout flow, which calls back into logoutUser below.
        super.logout(uiHandler);
    }

    @Override
    protected void logoutUser(LogoutCallback logoutCallback) {
        obdenorConsumerLib.logoutUser(logoutCallback);
    }

    @Override
    protected void updateProfileImage(Bitmap bitmap) {
        super.updateProfileImage(bitmap, uiHandler);
    }

    @Override
    protected void updateUserThumbnail(String imageString, UserMgtApiUserProfileCallback profileCallback, UpdateUserCallback updateUserCallback) {
        // Only updateUserCallback is forwarded to the library. profileCallback is not used by this
        // override.
        obdenorConsumerLib.updateUserThumbnail(imageString, updateUserCallback);
    }
}
