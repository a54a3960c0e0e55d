/*
 * Validates an entered email address and, if it passes, asks a subclass to update it on the
 * backend. A subclass implements the two-argument confirmEmailAddress by passing its UIHandler to
 * the three-argument one. It implements updateUserEmail with whichever of the two callbacks fits
 * its user type. Both callbacks feed one SharedCallback, which logs the result, updates the
 * account on success, and posts a runnable to the UIHandler that hides the loading dialog and
 * reports to the view.
 */
package com.rensalio.rensonshared.feature.account.email;

import android.util.Patterns;

import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.ui.util.TextUtils;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserMgtApiUserProfileCallback;
import com.obdenor.rensonlib.UserProfile;

public abstract class BaseAccountEmailPresenter
		extends BaseMvpPresenter<AccountEmailView> {

	protected BaseAccountEmailPresenter() {
		super(AccountEmailView.class);
	}

	protected abstract void confirmEmailAddress(Account account, CharSequence emailAddress);

	protected final void confirmEmailAddress(Account account, CharSequence emailAddress, UIHandler uiHandler) {
		// Invalid input shows only a toast and never the loading dialog, so no hide call is needed
		// for that path.
		if (checkInput(emailAddress)) {
			getView().showConfirmingEmail(true);

			// A new SharedCallback is made for each confirm attempt, so an error stored by an
			// earlier attempt cannot leak into this one.
			final SharedCallback callback = new SharedCallback(account, uiHandler);
			updateUserEmail(TextUtils.getTrimmed(emailAddress).toString(),
					new ConfirmInstallerEmailCallback(callback),
					new ConfirmConsumerEmailCallback(callback));
		}
	}

	private boolean checkInput(CharSequence emailAddress) {
		// Whitespace-only input counts as empty, so "   " gives account_email_empty rather than
		// account_email_invalid.
		if (android.text.TextUtils.getTrimmedLength(emailAddress) == 0) {
			getView().showEmailError(R.string.account_email_empty);
			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(TextUtils.getTrimmed(emailAddress)).matches()) {
			getView().showEmailError(R.string.account_email_invalid);
			return false;
		}

		return true;
	}

	protected abstract void updateUserEmail(String emailAddress,
	                                        UserMgtApiUserProfileCallback userMgtCallback,
	                                        UpdateUserCallback consumerCallback);

	/**
	 * Adapts the consumer update callback: its error and success both go to the shared callback,
	 * with the email taken from the returned consumer profile.
	 */
	private class ConfirmConsumerEmailCallback extends UpdateUserCallback {

		private final SharedCallback sharedCallback;

		private ConfirmConsumerEmailCallback(SharedCallback callback) {
			this.sharedCallback = callback;
		}

		@Override
		public void onUpdateUserError(String s) {
			sharedCallback.onError(s);
		}

		@Override
		public void onUpdateUserSuccess(UserConsumerProfile userConsumerProfile) {
			sharedCallback.onSuccess(userConsumerProfile.getEmail());
		}
	}

	/**
	 * Adapts the user-management callback in the same way, taking the email from the returned
	 * UserProfile.
	 */
	private class ConfirmInstallerEmailCallback extends UserMgtApiUserProfileCallback {

		private final SharedCallback sharedCallback;

		private ConfirmInstallerEmailCallback(SharedCallback sharedCallback) {
			this.sharedCallback = sharedCallback;
		}

		@Override
		public void onError(String error) {
			sharedCallback.onError(error);
		}

		@Override
		public void onSuccess(UserProfile userProfile) {
			sharedCallback.onSuccess(userProfile.getEmail());
		}
	}

	private class SharedCallback {

		private final Account account;
		private final UIHandler uiHandler;

		private String error;
		private final Runnable runnable = new Runnable() {

			@Override
			public void run() {
				// The loading dialog is hidden first on both outcomes, before the result is shown.
				getView().showConfirmingEmail(false);

				if (error == null) {
					// The address shown comes from the account, which onSuccess set to the
					// server's returned email rather than the typed text.
					getView().showEmailConfirmed(account.getEmailAddress());
				} else {
					getView().showConfirmEmailError(error);
				}
			}
		};

		private SharedCallback(Account account, UIHandler uiHandler) {
			this.account = account;
			this.uiHandler = uiHandler;
		}

		private void onError(String error) {
			uiHandler.eLog(BaseAccountEmailPresenter.this, error);

			// The error is stored before posting, so the runnable sees it when it runs on the
			// handler.
			this.error = error;
			uiHandler.post(runnable);
		}

		private void onSuccess(String emailAddress) {
			uiHandler.dLog(BaseAccountEmailPresenter.this, "confirm email succeeded");

			// The account is changed on the callback's thread before the post, so the runnable
			// reads the new value.
			account.setEmailAddress(emailAddress);

			uiHandler.post(runnable);
		}
	}
}
