/*
 * View contract the account presenter drives: on/off progress toggles for logout and image update,
 * each paired with a done or error call, plus showing the account and the profile image.
 */
package com.rensalio.rensonshared.feature.account.global;

import android.graphics.Bitmap;

import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpView;
import com.rensalio.rensonshared.model.account.Account;

public interface BaseAccountView extends ReachabilityMvpView {

    void showLoggingOut(boolean loggingOut);

    void showLoggedOut();

    void showLogoutError(String error);

    void showAccount(Account account);

    void showProfileImage(Bitmap profileImage);

    void showUpdatingProfileImage(boolean updatingProfileImage);

    void showUpdateProfileImageError(String error);
}
