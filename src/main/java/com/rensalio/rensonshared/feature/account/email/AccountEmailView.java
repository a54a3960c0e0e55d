/*
 * View contract the email presenter drives: a loading indicator while confirming, an error given
 * as text or as a string resource, and the confirmed address.
 */
package com.rensalio.rensonshared.feature.account.email;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface AccountEmailView extends MvpView {

	void showConfirmEmailError(String error);

	void showConfirmingEmail(boolean shouldShow);

	void showEmailConfirmed(String emailAddress);

	void showEmailError(@StringRes int error);
}
