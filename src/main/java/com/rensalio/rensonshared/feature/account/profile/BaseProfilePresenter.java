/*
 * Drives a profile screen. It shows a cached Account at once and fetches a fresh one from the
 * user-management library. It checks single-field edits and echoes them back to the view. It also
 * submits a map of field values as an update. Subclasses pick the remote calls, and each refresh
 * or update hands them two callbacks, one for installer profiles and one for consumer profiles.
 * Both callbacks feed one shared object that records the outcome and posts a Runnable through the
 * UIHandler, so the view is only touched from that handler. Each field edit is reported as
 * showProfileField followed by showProfileFieldUpdated.
 */
package com.rensalio.rensonshared.feature.account.profile;

import com.rensalio.rensonshared.feature.cities_autocomplete.AutoCompleteCityMvpPresenter;
import com.rensalio.rensonshared.feature.cities_autocomplete.AutoCompleteCityMvpPresenterUtils;
import com.rensalio.rensonshared.feature.reachability.BaseReachabilityMvpPresenter;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.model.account.Address;
import com.rensalio.rensonshared.model.account.City;
import com.rensalio.rensonshared.model.account.ProfileField;
import com.rensalio.rensonshared.model.account.UserTitle;
import com.rensalio.rensonshared.uihandler.UIHandler;
import com.rensalio.ui.util.TextUtils;
import com.obdenor.rensonlib.UpdateUserCallback;
import com.obdenor.rensonlib.UserConsumerProfile;
import com.obdenor.rensonlib.UserMgtApiUserProfileCallback;
import com.obdenor.rensonlib.UserProfile;
import com.obdenor.rensonlib.UserProfileDetails;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public abstract class BaseProfilePresenter<V extends BaseProfileView> extends BaseReachabilityMvpPresenter<V>
        implements AutoCompleteCityMvpPresenter<V> {

    protected BaseProfilePresenter(Class<V> viewClass) {
        super(viewClass);
    }

    /**
     * Entry point for subclasses; the final overload below takes the UIHandler that result
     * callbacks are posted through.
     */
    protected abstract void loadProfile(Account account);

    /**
     * Shows the given account right away, then requests a fresh copy; on success the refreshed
     * account is shown again over it.
     */
    protected final void loadProfile(Account account, UIHandler uiHandler) {
        showProfile(account);
        // One shared object serves both wrappers, so whichever profile kind the subclass fetches
        // ends in the same result handling.
        SharedRefreshCallback sharedRefreshCallback = new SharedRefreshCallback(uiHandler);
        refreshUserProfile(new RefreshInstallerProfileCallback(sharedRefreshCallback),
                new RefreshConsumerProfileCallback(sharedRefreshCallback));
    }

    /**
     * Subclass decides which remote call to make and which of the two callbacks to pass to it.
     */
    protected abstract void refreshUserProfile(UserMgtApiUserProfileCallback installerProfileCallback,
                                               UpdateUserCallback consumerProfileCallback);

    /**
     * A null account shows nothing; the address is read without a check, so a non-null account
     * must carry an address. The postal code is not shown separately because it travels inside the
     * City value.
     */
    protected void showProfile(Account account) {
        if (account != null) {
            getView().showProfileField(ProfileField.TITLE, account.getTitle());
            getView().showProfileField(ProfileField.NAME, account.getName());
            getView().showProfileField(ProfileField.SURNAME, account.getSurname());
            getView().showProfileField(ProfileField.PHONE_NUMBER, account.getPhoneNumber());

            getView().showProfileField(ProfileField.COUNTRY, account.getAddress().getCountry());
            getView().showProfileField(ProfileField.CITY, account.getAddress().getCity());
            getView().showProfileField(ProfileField.STREET, account.getAddress().getStreet());
            getView().showProfileField(ProfileField.STREET_NUMBER, account.getAddress().getStreetNumber());
            getView().showProfileField(ProfileField.PO_BOX, account.getAddress().getPoBox());
        }
    }

    protected abstract void updateProfile(Account account, Map<ProfileField, Object> profileFieldValues);

    /**
     * An invalid address stops here with the empty-profile message and no remote call; otherwise
     * progress is switched on and later switched off by SharedUpdateCallback's runnable.
     */
    protected final void updateProfile(Account account, Map<ProfileField, Object> profileFieldValues, UIHandler uiHandler) {
        UserProfileDetails userProfileDetails = getUserProfileDetails(profileFieldValues);
        Address address = new Address(userProfileDetails.getAddress());
        if (address.isValid()) {
            getView().showUpdatingProfile(true);
            // The current account is stored but replaced by the server's version when the update
            // succeeds.
            SharedUpdateCallback sharedUpdateCallback = new SharedUpdateCallback(account, uiHandler);
            updateUserDetails(userProfileDetails,
                    new UpdateInstallerAccountCallback(sharedUpdateCallback),
                    new UpdateConsumerAccountCallback(sharedUpdateCallback));
        } else {
            getView().showUpdateProfileEmpty();
        }
    }

    protected abstract void updateUserDetails(UserProfileDetails userProfileDetails,
                                              UserMgtApiUserProfileCallback installerProfileCallback,
                                              UpdateUserCallback consumerProfileCallback);

    /**
     * Only two titles are offered.
     */
    void loadUserTitles() {
        getView().showUserTitles(Arrays.asList(UserTitle.MISTER, UserTitle.MISSES));
    }

    void loadCountries() {
        AutoCompleteCityMvpPresenterUtils.loadCountries(this);
    }

    void loadCities(Locale country) {
        AutoCompleteCityMvpPresenterUtils.loadCities(country, this);
    }

    /**
     * No input check, since titles come from the fixed list above.
     */
    void updateTitle(UserTitle title) {
        getView().showProfileField(ProfileField.TITLE, title);
        getView().showProfileFieldUpdated(ProfileField.TITLE);
    }

    /**
     * Blank or whitespace-only input is ignored: the view is not told and keeps its previous
     * value. Accepted input is trimmed, so "  Ann " is shown as "Ann".
     */
    void updateName(CharSequence name) {
        if (checkInput(name)) {
            getView().showProfileField(ProfileField.NAME, TextUtils.getTrimmed(name).toString());
            getView().showProfileFieldUpdated(ProfileField.NAME);
        }
    }

    void updateSurname(CharSequence surname) {
        if (checkInput(surname)) {
            getView().showProfileField(ProfileField.SURNAME, TextUtils.getTrimmed(surname).toString());
            getView().showProfileFieldUpdated(ProfileField.SURNAME);
        }
    }

    /**
     * Unlike name, the phone number is not checked, so an all-space input is shown as an empty
     * string.
     */
    void updatePhoneNumber(CharSequence phoneNumber) {
        getView().showProfileField(ProfileField.PHONE_NUMBER, TextUtils.getTrimmed(phoneNumber).toString());
        getView().showProfileFieldUpdated(ProfileField.PHONE_NUMBER);
    }

    void updateCountry(Locale country) {
        getView().showProfileField(ProfileField.COUNTRY, country);
        getView().showProfileFieldUpdated(ProfileField.COUNTRY);
    }

    /**
     * Copies the City before renaming it so the instance passed in is left unchanged; the name is
     * stored untrimmed, unlike the other text fields.
     */
    void updateCityName(City city, CharSequence cityName) {
        if (checkInput(cityName)) {
            city = new City(city);
            city.setCityName(cityName.toString());
            getView().showProfileField(ProfileField.CITY, city);
            getView().showProfileFieldUpdated(ProfileField.CITY);
        }
    }

    /**
     * Reported under the CITY field because the postal code is part of the City value, e.g.
     * editing only the code still replaces the whole city.
     */
    void updatePostalCode(City city, CharSequence postalCode) {
        if (checkInput(postalCode)) {
            city = new City(city);
            city.setPostalCode(postalCode.toString());
            getView().showProfileField(ProfileField.CITY, city);
            getView().showProfileFieldUpdated(ProfileField.CITY);
        }
    }

    void updateStreet(CharSequence street) {
        if (checkInput(street)) {
            getView().showProfileField(ProfileField.STREET, TextUtils.getTrimmed(street).toString());
            getView().showProfileFieldUpdated(ProfileField.STREET);
        }
    }

    void updateStreetNumber(CharSequence streetNumber) {
        if (checkInput(streetNumber)) {
            getView().showProfileField(ProfileField.STREET_NUMBER, TextUtils.getTrimmed(streetNumber).toString());
            getView().showProfileFieldUpdated(ProfileField.STREET_NUMBER);
        }
    }

    /**
     * A complete City, such as a chosen suggestion, replaces the current one as is.
     */
    void updateCity(City city) {
        getView().showProfileField(ProfileField.CITY, city);
        getView().showProfileFieldUpdated(ProfileField.CITY);
    }

    /**
     * Same as the phone number: no check, so an empty value is passed on.
     */
    void updatePoBox(CharSequence poBox) {
        getView().showProfileField(ProfileField.PO_BOX, TextUtils.getTrimmed(poBox).toString());
        getView().showProfileFieldUpdated(ProfileField.PO_BOX);
    }

    /**
     * True when at least one character is left after trimming, e.g. "  " gives false and " a "
     * gives true.
     */
    private boolean checkInput(CharSequence input) {
        return android.text.TextUtils.getTrimmedLength(input) > 0;
    }

    /**
     * Copies each entry onto a fresh Account, casting the value to the type its field uses; a
     * value of another type throws ClassCastException. Fields absent from the map keep the new
     * Account's defaults.
     */
    private UserProfileDetails getUserProfileDetails(Map<ProfileField, Object> profileFieldValues) {
        Account account = new Account();
        for (ProfileField profileField : profileFieldValues.keySet()) {
            Object value = profileFieldValues.get(profileField);
            switch (profileField) {
                case TITLE:
                    account.setTitle((UserTitle) value);
                    break;
                case NAME:
                    account.setName((String) value);
                    break;
                case SURNAME:
                    account.setSurname((String) value);
                    break;
                case PHONE_NUMBER:
                    account.setPhoneNumber((String) value);
                    break;
                case COUNTRY:
                    account.getAddress().setCountry((Locale) value);
                    break;
                case CITY:
                    account.getAddress().setCity((City) value);
                    break;
                case STREET:
                    account.getAddress().setStreet((String) value);
                    break;
                case STREET_NUMBER:
                    account.getAddress().setStreetNumber((String) value);
                    break;
                case PO_BOX:
                    account.getAddress().setPoBox((String) value);
                    break;
            }
        }
        // Conversion to the library's details type is left to Account.
        return account.getUserProfileDetails();
    }

    /**
     * Collects the outcome from whichever wrapper fires and posts one Runnable. The error is never
     * reset, so once set every later post shows the error.
     */
    private class SharedRefreshCallback {
        private final UIHandler uiHandler;
        private Account account;
        private String error;
        /**
         * Reads account and error when it runs, not when it is posted, so it shows the latest
         * stored outcome.
         */
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    getView().showProfileRefreshed(account);
                    // Refills every field from the refreshed account after the view is told about
                    // the refresh.
                    showProfile(account);
                } else {
                    getView().showRefreshProfileError(error);
                }
            }
        };

        private SharedRefreshCallback(UIHandler uiHandler) {
            this.uiHandler = uiHandler;
        }

        private void onError(String error) {
            // Logged on the caller's thread before the result is handed to the UI handler.
            uiHandler.eLog(BaseProfilePresenter.this, error);
            this.error = error;
            uiHandler.post(runnable);
        }

        private void onSuccess(Account account) {
            uiHandler.dLog(BaseProfilePresenter.this, "Profile details refreshed!");
            this.account = account;
            uiHandler.post(runnable);
        }
    }

    /**
     * Turns the installer profile result into an Account for the shared refresh handling.
     */
    private class RefreshInstallerProfileCallback extends UserMgtApiUserProfileCallback {
        private final SharedRefreshCallback sharedRefreshCallback;

        private RefreshInstallerProfileCallback(SharedRefreshCallback sharedRefreshCallback) {
            this.sharedRefreshCallback = sharedRefreshCallback;
        }

        @Override
        public void onError(String error) {
            sharedRefreshCallback.onError(error);
        }

        @Override
        public void onSuccess(UserProfile userProfile) {
            sharedRefreshCallback.onSuccess(Account.forInstallerProfile(userProfile));
        }
    }

    /**
     * Consumer-profile counterpart of the installer wrapper; the library's update callback type
     * also carries refresh results here.
     */
    private class RefreshConsumerProfileCallback extends UpdateUserCallback {
        private final SharedRefreshCallback sharedRefreshCallback;

        private RefreshConsumerProfileCallback(SharedRefreshCallback sharedRefreshCallback) {
            this.sharedRefreshCallback = sharedRefreshCallback;
        }

        @Override
        public void onUpdateUserError(String error) {
            sharedRefreshCallback.onError(error);
        }

        @Override
        public void onUpdateUserSuccess(UserConsumerProfile userConsumerProfile) {
            sharedRefreshCallback.onSuccess(Account.forConsumerProfile(userConsumerProfile));
        }
    }

    /**
     * Same pattern as the refresh callback, but also ends the progress indicator whichever way the
     * update goes.
     */
    private class SharedUpdateCallback {
        private final UIHandler uiHandler;
        private Account account;
        private String error;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Progress is hidden for both outcomes, matching the showUpdatingProfile(true) in
                // updateProfile.
                getView().showUpdatingProfile(false);
                if (error == null) {
                    getView().showProfileUpdated(account);
                } else {
                    getView().showUpdateProfileError(error);
                }
            }
        };

        private SharedUpdateCallback(Account account, UIHandler uiHandler) {
            this.account = account;
            this.uiHandler = uiHandler;
        }

        private void onError(String error) {
            uiHandler.eLog(BaseProfilePresenter.this, error);
            this.error = error;
            uiHandler.post(runnable);
        }

        private void onSuccess(Account account) {
            uiHandler.dLog(BaseProfilePresenter.this, "Profile details updated!");
            this.account = account;
            uiHandler.post(runnable);
        }
    }

    /**
     * Turns the installer update result into an Account for the shared update handling.
     */
    private class UpdateInstallerAccountCallback extends UserMgtApiUserProfileCallback {
        private final SharedUpdateCallback sharedUpdateCallback;

        private UpdateInstallerAccountCallback(SharedUpdateCallback sharedUpdateCallback) {
            this.sharedUpdateCallback = sharedUpdateCallback;
        }

        @Override
        public void onError(String error) {
            sharedUpdateCallback.onError(error);
        }

        @Override
        public void onSuccess(UserProfile userProfile) {
            sharedUpdateCallback.onSuccess(Account.forInstallerProfile(userProfile));
        }
    }

    /**
     * Turns the consumer update result into an Account for the shared update handling.
     */
    private class UpdateConsumerAccountCallback extends UpdateUserCallback {
        private final SharedUpdateCallback sharedUpdateCallback;

        private UpdateConsumerAccountCallback(SharedUpdateCallback sharedUpdateCallback) {
            this.sharedUpdateCallback = sharedUpdateCallback;
        }

        @Override
        public void onUpdateUserError(String error) {
            sharedUpdateCallback.onError(error);
        }

        @Override
        public void onUpdateUserSuccess(UserConsumerProfile userConsumerProfile) {
            sharedUpdateCallback.onSuccess(Account.forConsumerProfile(userConsumerProfile));
        }
    }
}
