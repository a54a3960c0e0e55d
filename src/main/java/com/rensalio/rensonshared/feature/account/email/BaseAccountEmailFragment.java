/*
 * Fragment where the user edits and confirms the account's email address. The owner sets the
 * public account field before the view is created, and onViewCreated prefills the field from it
 * and stops whitespace from being typed. A confirm tap, wired in the binding class, hands the raw
 * text to the presenter, which answers through the four show methods. A confirmed address is
 * passed on to the hosting context through AccountEmailViewListener. Subclasses decide how dialogs
 * and the loading dialog are shown.
 */
package com.rensalio.rensonshared.feature.account.email;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.ui.filter.BlockWhitespacesInputFilter;
import com.rensalio.ui.widget.GravityToast;

public abstract class BaseAccountEmailFragment<P extends BaseAccountEmailPresenter>
		extends BaseMvpFragment<AccountEmailView, P>
		implements AccountEmailView {

	/**
	 * No-op listener used before attach and after detach, so showEmailConfirmed never calls
	 * through null or a detached host.
	 */
	private static AccountEmailViewListener dummyViewListener = new AccountEmailViewListener() {

		@Override
		public void emailAddressConfirmed(String emailAddress) {
			// Do nothing
		}
	};

	@BindView(R.id.field_email) EditText emailField;

	/**
	 * Must be set before onViewCreated, because setupEmailField and onConfirm both dereference it.
	 */
	public Account account;
	private AccountEmailViewListener accountEmailViewListener = dummyViewListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The hosting context must implement AccountEmailViewListener, or this cast throws
		// ClassCastException.
		accountEmailViewListener = (AccountEmailViewListener) context;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupEmailField();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Swapping back to the no-op listener means a presenter result arriving after detach does
		// not reach the old host.
		accountEmailViewListener = dummyViewListener;
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.fragment_account_email;
	}

	@Override
	public final void showConfirmEmailError(String error) {
		GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void showConfirmingEmail(boolean shouldShow) {
		if (shouldShow) {
			showLoadingDialog(this, R.string.account_email_confirming);
		} else {
			LoadingDialogFragment.hide(this);
		}
	}

	@Override
	public final void showEmailConfirmed(String emailAddress) {
		accountEmailViewListener.emailAddressConfirmed(emailAddress);
	}

	@Override
	public final void showEmailError(@StringRes int error) {
		GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT)
				.show();
	}

	final void onConfirm() {
		// The text is passed untrimmed; the presenter trims it and validates it before anything is
		// sent.
		presenter.confirmEmailAddress(account, emailField.getText());
	}

	private void setupEmailField() {
		emailField.setText(account.getEmailAddress());
		// setFilters replaces any filters already on the field, so the whitespace blocker becomes
		// the only one.
		emailField.setFilters(new InputFilter[] {
				new BlockWhitespacesInputFilter()
		});
	}

	protected abstract void showDialogFragment(Fragment fragment, DialogFragment dialogFragment,
	                                           String tag);

	/**
	 * The varargs take one or more string resource ids for the dialog message; this class passes
	 * exactly one.
	 */
	protected abstract void showLoadingDialog(Fragment fragment, int... messageRes);

	/**
	 * Must be implemented by the context this fragment attaches to.
	 */
	public interface AccountEmailViewListener {

		void emailAddressConfirmed(String emailAddress);
	}
}
