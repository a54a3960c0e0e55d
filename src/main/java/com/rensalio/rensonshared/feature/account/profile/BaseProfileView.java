/*
 * Declares what the profile presenter asks the screen to show: refresh and update outcomes, update
 * progress, single field values, and the title choices, on top of the city-autocomplete and
 * reachability views.
 */
package com.rensalio.rensonshared.feature.account.profile;

import com.rensalio.rensonshared.feature.cities_autocomplete.AutoCompleteCityMvpView;
import com.rensalio.rensonshared.feature.reachability.ReachabilityMvpView;
import com.rensalio.rensonshared.model.account.Account;
import com.rensalio.rensonshared.model.account.ProfileField;
import com.rensalio.rensonshared.model.account.UserTitle;

import java.util.Collection;

public interface BaseProfileView extends AutoCompleteCityMvpView, ReachabilityMvpView {

    void showProfileRefreshed(Account account);

    void showRefreshProfileError(String error);

    void showProfileUpdated(Account account);

    void showUpdateProfileError(String error);

    void showUpdatingProfile(boolean updating);

    void showUpdateProfileEmpty();

    /**
     * The value's type depends on the field, e.g. City for CITY and Locale for COUNTRY.
     */
    void showProfileField(ProfileField profileField, Object value);

    void showProfileFieldUpdated(ProfileField profileField);

    void showUserTitles(Collection<UserTitle> titles);
}
