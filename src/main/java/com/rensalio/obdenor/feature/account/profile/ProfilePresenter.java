/*
 * Presenter for the profile screen: it feeds the shared base logic with the injected lib and UI
 * handler, and turns residents and birth-date edits into view updates. obdenorConsumerLib and
 * uiHandler are set by field injection after construction, so only methods called after injection
 * can use them.
 */
package com.rensalio.obdenor.feature.account.profile;

import android.text.TextUtils;

import com.rensalio.rensonshared.feature.account.profile.BaseProfilePresenter;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.model.account.ProfileField;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.City;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ServerApiCountry;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserMgtApiUserProfileCallback;
import com.obdenor.rensonlib.UserProfileDetails;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

/**
 * Adds residents and birth date on top of the shared profile logic, and routes lib calls to
 * ObdenorConsumerLib.
 */
class ProfilePresenter extends BaseProfilePresenter<ProfileView> {

    @Inject ObdenorConsumerLib obdenorConsumerLib;
    @Inject UIHandler uiHandler;

    @Inject
    ProfilePresenter() {
        super(ProfileView.class);
    }

    @Override public Collection<City> getBelgianCities() {
        return obdenorConsumerLib.getBelgianCities();
    }

    @Override public Collection<ServerApiCountry> getCountries() {
        return obdenorConsumerLib.getCountries();
    }

    /**
     * Passes the injected uiHandler to the base overload. If this ran before injection, null would
     * be passed.
     */
    @Override protected void loadProfile(Account account) {
        super.loadProfile(account, uiHandler);
    }

    @Override
    protected void refreshUserProfile(UserMgtApiUserProfileCallback profileCallback, UpdateUserCallback callback) {
        obdenorConsumerLib.refreshUserProfile(callback);
    }

    @Override protected void showProfile(Account account) {
        super.showProfile(account);
        // A null account gets only the base display. Otherwise residents and birth date are pushed
        // to the view, which also stores them in its view state.
        if (account != null) {
            getView().showResidents(account.getResidents());
            getView().showYearOfBirth(account.getYearOfBirth());
        }
    }

    @Override protected void updateProfile(Account account, Map<ProfileField, Object> data) {
        super.updateProfile(account, data, uiHandler);
    }

    @Override protected void updateUserDetails(UserProfileDetails userProfileDetails, UserMgtApiUserProfileCallback profileCallback, UpdateUserCallback callback) {
        obdenorConsumerLib.updateUserDetails(userProfileDetails, callback);
    }

    void updateResidents(CharSequence newValue) {
        try {
            // TextUtils.isEmpty treats null and "" alike, so a cleared field counts as 0
            // residents. Input "4" shows 4, and "-1" parses and is accepted. "abc" or
            // "3000000000", which is past the int range, throws NumberFormatException; then
            // neither view call runs and the profile is not marked changed.
            if (TextUtils.isEmpty(newValue)) {
                getView().showResidents(0);
            } else {
                getView().showResidents(Integer.parseInt(newValue.toString()));
            }
            getView().showResidentsUpdated();
        } catch (NumberFormatException ignored) {
        }
    }

    void updateYearOfBirth(Date selectedDate) {
        // A null date is allowed: the view shows its prompt, stores 0, and the profile is still
        // marked changed.
        getView().showYearOfBirth(selectedDate);
        getView().showYearOfBirthUpdated();
    }
}
