/*
 * When the view state is applied, only the profile image is restored, read from ProfileImageUtils
 * whether or not the view was retained.
 */
package com.rensalio.rensonshared.feature.account.global;

import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.util.ProfileImageUtils;

class AccountViewState<V extends BaseAccountView> extends BaseMvpViewState<V> {

	@Override
	public void apply(V view, boolean retained) {
		view.showProfileImage(ProfileImageUtils.getProfileImage());
	}
}
