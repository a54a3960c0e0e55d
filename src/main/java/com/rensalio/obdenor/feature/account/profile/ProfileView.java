/*
 * Contract the presenter uses to show residents and birth date. Each show call displays a value,
 * and its Updated partner marks the profile as changed.
 */
package com.rensalio.obdenor.feature.account.profile;

import com.rensalio.rensonshared.feature.account.profile.BaseProfileView;

import java.util.Date;

public interface ProfileView extends BaseProfileView {
    void showResidents(int residents);

    void showResidentsUpdated();

    void showYearOfBirth(Date yearOfBirth);

    void showYearOfBirthUpdated();
}
