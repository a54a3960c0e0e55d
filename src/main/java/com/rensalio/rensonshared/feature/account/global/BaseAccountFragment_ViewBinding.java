/*
 * Binds the account screen. Four rows are stored on the fragment and given debounced click
 * handlers that call its on* methods. The logout row gets only a handler. unbind clears the fields
 * and the listeners, and may run only once.
 */
package com.rensalio.rensonshared.feature.account.global;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.widget.ImagePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;

public class BaseAccountFragment_ViewBinding implements Unbinder {

	private BaseAccountFragment target;

	private View viewProfileImage;
	private View viewEmailPreference;
	private View viewProfileInfo;
	private View viewResetPassword;
	private View viewLogout;

	public BaseAccountFragment_ViewBinding(final BaseAccountFragment target,
	                                        View source) {
		this.target = target;

		// The row must exist here and castView must accept it as the given type, or binding throws
		// with the quoted description.
		viewProfileImage = Utils.findRequiredView(source, R.id.view_profile_image, "field 'profileImageView' and method 'onProfileImage'");
		target.profileImageView = Utils.castView(viewProfileImage, R.id.view_profile_image, "field 'profileImageView'", ImagePreferenceView.class);
		viewProfileImage.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onProfileImage();
					}
				}
		);
		viewEmailPreference = Utils.findRequiredView(source, R.id.view_email_preference, "field 'emailPreferenceView' and method 'onEmailAddress'");
		target.emailPreferenceView = Utils.castView(viewEmailPreference, R.id.view_email_preference, "field 'emailPreferenceView'", PreferenceView.class);
		viewEmailPreference.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onEmailAddress();
					}
				}
		);

		target.profileInfoView = Utils.findRequiredView(source, R.id.view_profile_info, "field 'profileInfoView' and method 'onProfileInfo'");
		// This second reference lets unbind remove the listener even after it has set the
		// fragment's field to null.
		viewProfileInfo = target.profileInfoView;
		target.profileInfoView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onProfileInfo();
					}
				}
		);
		target.resetPasswordView = Utils.findRequiredView(source, R.id.view_reset_password, "field 'resetPasswordView' and method 'onResetPassword'");
		viewResetPassword = target.resetPasswordView;
		target.resetPasswordView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onResetPassword();
					}
				}
		);

		// Logout has no fragment field; only this class keeps the view, to remove its listener.
		viewLogout = Utils.findRequiredView(source, R.id.view_logout, "method 'onLogout'");
		viewLogout.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onLogout();
					}
				}
		);
	}

	@Override
	public void unbind() {
		final BaseAccountFragment target = this.target;
		if (target == null) {
			// A second unbind throws because target was already set to null.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// The fragment's fields can be set to null first, because the listeners are removed
		// through this class's own references.
		target.profileImageView = null;
		target.emailPreferenceView = null;
		target.profileInfoView = null;
		target.resetPasswordView = null;

		viewProfileImage.setOnClickListener(null);
		viewProfileImage = null;
		viewEmailPreference.setOnClickListener(null);
		viewEmailPreference = null;
		viewProfileInfo.setOnClickListener(null);
		viewProfileInfo = null;
		viewResetPassword.setOnClickListener(null);
		viewResetPassword = null;

		viewLogout.setOnClickListener(null);
		viewLogout = null;
	}
}
