/*
 * Account screen fragment. It shows the email address and profile image and offers changing the
 * email, viewing profile info, resetting the password, logging out and picking a new profile
 * image. Navigation actions go to the host's AccountViewListener. Loading the account, logging out
 * and uploading images go to the presenter, which reports back through the show methods. A picked
 * image is decoded in onActivityResult and held in bitmap until onResume passes it to the
 * presenter. The public account field must be set before onViewCreated, and refreshAccount can
 * replace it later.
 */
package com.rensalio.rensonshared.feature.account.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.dialog.LoadingDialogFragment;
import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpViewStateFragment;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.util.ProfileImageUtils;
import com.rensalio.rensonshared.widget.ImagePreferenceView;
import com.rensalio.rensonshared.widget.PreferenceView;
import com.rensalio.ui.widget.GravityToast;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public abstract class BaseAccountFragment
		<V extends BaseAccountView, P extends BaseAccountPresenter<V>>
		extends ReachabilityMvpViewStateFragment<V, P, AccountViewState<V>>
		implements BaseAccountView {

	/**
	 * Request code that links the chooser started in onProfileImage with the check in
	 * onActivityResult.
	 */
	private static final int ACTIVITY_MEDIA_PICTURE = 10;
	/**
	 * No-op listener used before attach and after detach, so taps never call through null or a
	 * detached host.
	 */
	private static AccountViewListener dummyViewListener = new AccountViewListener() {

		@Override
		public void changeEmailAddress(Account account) {
			// Do nothing
		}

		@Override
		public void loggedOut() {
			// Do nothing
		}

		@Override
		public void resetPassword(String emailAddress) {
			// Do nothing
		}

		@Override
		public void showProfileInfo(Account account) {
			// Do nothing
		}
	};
	/**
	 * Alpha used for the profile info and reset password rows while offline; 1f is used when
	 * online.
	 */
	private static final float ALPHA_DISABLED = 0.3f;

	@BindView(R.id.view_email_preference) PreferenceView emailPreferenceView;
	@BindView(R.id.view_profile_image) ImagePreferenceView profileImageView;
	@BindView(R.id.view_profile_info) View profileInfoView;
	@BindView(R.id.view_reset_password) View resetPasswordView;

	public Account account;
	private AccountViewListener accountViewListener = dummyViewListener;
	/**
	 * A decoded image waiting for onResume; it is set back to null after it is handed over, so
	 * each image is uploaded once.
	 */
	private Bitmap bitmap;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host must implement AccountViewListener, or this cast throws ClassCastException.
		accountViewListener = (AccountViewListener) context;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// With these set non-clickable, the click handlers set by the binding class do not fire
		// until something makes the views clickable again.
		profileImageView.setClickable(false);
		emailPreferenceView.setClickable(false);

		// The account is loaded on every view creation, so the fields must hold an account by
		// then.
		presenter.loadAccount(account);
	}

	@Override
	public void onResume() {
		super.onResume();

		// When the app returns from the picker, onActivityResult runs before onResume, so a
		// freshly decoded image is uploaded here.
		if (bitmap != null) {
			presenter.updateProfileImage(bitmap);
			bitmap = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		accountViewListener = dummyViewListener;
	}

	@Override
	public final AccountViewState<V> createViewState() {
		return new AccountViewState<>();
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.fragment_account;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ACTIVITY_MEDIA_PICTURE
				&& resultCode == Activity.RESULT_OK) {
			File pictureFile = ProfileImageUtils.getTempProfileImageFile();
			// The temp file has content only if the camera wrote it, since onProfileImage deletes
			// it before launching (Android may create it empty when it hands it to the camera).
			if (pictureFile.length() > 0) {
				bitmap = ProfileImageUtils.resizeBitmap(pictureFile.getPath());
			} else if (data != null && data.getData() != null) {
				Uri pictureUri = data.getData();
				// A URI whose path is a real file, as a file URI is, is decoded directly.
				// Otherwise, as with a content URI, it is read through the ContentResolver.
				if (new File(pictureUri.getPath()).exists()) {
					bitmap = ProfileImageUtils.resizeBitmap(pictureUri.getPath());
				} else {
					InputStream is = null;
					try {
						is = getContext().getContentResolver().openInputStream(pictureUri);
						bitmap = ProfileImageUtils.resizeBitmap(is);
					} catch (Exception e) {
						Log.e("AccountFragment", "Failed getting picture from data", e);
					} finally {
						// closeQuietly accepts null, so this is fine even when openInputStream
						// threw before is was assigned.
						IOUtils.closeQuietly(is);
					}
				}
			}
		}
	}

	/**
	 * This runs only for a fresh view state; on reapply, AccountViewState restores the image
	 * instead.
	 */
	@Override
	public void onNewViewStateInstance() {
		presenter.loadProfileImage();
	}

	@Override
	public final void showInternetReachable(boolean reachable) {
		profileInfoView.setEnabled(reachable);
		profileInfoView.setAlpha(reachable ? 1f : ALPHA_DISABLED);

		resetPasswordView.setEnabled(reachable);
		resetPasswordView.setAlpha(reachable ? 1f : ALPHA_DISABLED);
	}

	@Override
	public final void showAccount(Account account) {
		emailPreferenceView.setValueText(account.getEmailAddress());
	}

	@Override
	public void showLoggedOut() {
		accountViewListener.loggedOut();
	}

	@Override
	public final void showLoggingOut(boolean shouldShow) {
		if (shouldShow) {
			showLoadingDialog(this, R.string.account_logging_out);
		} else {
			LoadingDialogFragment.hide(this);
		}
	}

	@Override
	public final void showLogoutError(String error) {
		GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void showProfileImage(Bitmap bitmap) {
		// A null bitmap clears the image instead of failing.
		final Drawable drawable = bitmap == null
				? null : new BitmapDrawable(getResources(), bitmap);
		profileImageView.setImage(drawable);
	}

	@Override
	public final void showUpdateProfileImageError(String error) {
		GravityToast.makeCenteredText(getContext(), error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void showUpdatingProfileImage(boolean shouldShow) {
		if (shouldShow) {
			showLoadingDialog(this, R.string.account_updating_profile_image);
		} else {
			LoadingDialogFragment.hide(this);
		}
	}

	final void onEmailAddress() {
		accountViewListener.changeEmailAddress(account);
	}

	final void onLogout() {
		presenter.logout();
	}

	final void onProfileImage() {
		// The picker accepts any image type; the chooser below adds the camera as an extra option
		// next to it.
		final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");

		Intent chooser = Intent.createChooser(i, null);

		final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera file is deleted before launch; see the note in onActivityResult for why.
		ProfileImageUtils.deleteTempProfileImageFile();
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(ProfileImageUtils.getTempProfileImageFile()));
		// EXTRA_INITIAL_INTENTS puts the capture intent into the chooser, so a single result path
		// covers both camera and gallery.
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] {captureIntent});

		startActivityForResult(chooser, ACTIVITY_MEDIA_PICTURE);
	}

	final void onProfileInfo() {
		accountViewListener.showProfileInfo(account);
	}

	final void onResetPassword() {
		// Reset password is given only the account's current email address, not the whole account.
		accountViewListener.resetPassword(account.getEmailAddress());
	}

	/**
	 * Replaces the account and shows it again; the presenter gets the new instance.
	 */
	public final void refreshAccount(Account account) {
		this.account = account;

		presenter.loadAccount(this.account);
	}

	protected abstract void showDialogFragment(Fragment fragment, DialogFragment dialogFragment,
	                                           String tag);

	/**
	 * The varargs take one or more string resource ids; this class always passes one.
	 */
	protected abstract void showLoadingDialog(Fragment fragment, int... messageRes);

	/**
	 * The hosting context must implement this interface to receive the screen's navigation
	 * actions.
	 */
	public interface AccountViewListener {

		void changeEmailAddress(Account account);

		void loggedOut();

		void resetPassword(String emailAddress);

		void showProfileInfo(Account account);
	}
}
