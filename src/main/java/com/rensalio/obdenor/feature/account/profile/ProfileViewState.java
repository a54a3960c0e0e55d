/*
 * Holds residents and birth date for the profile screen across view recreation. apply replays them
 * into the view after the base fields.
 */
package com.rensalio.obdenor.feature.account.profile;

import com.rensalio.rensonshared.feature.account.profile.BaseProfileViewState;

import java.util.Date;

class ProfileViewState extends BaseProfileViewState<ProfileView> {

    int residents;
    /**
     * Stores milliseconds since the epoch, with 0 meaning no date. A Date of exactly 0 ms is
     * therefore stored the same way and reads back as null.
     */
    long yearOfBirth;

    @Override
    public void apply(ProfileView view, boolean retained) {
        super.apply(view, retained);
        view.showResidents(residents);
        view.showYearOfBirth(getYearOfBirth());
    }

    Date getYearOfBirth() {
        return yearOfBirth == 0 ? null : new Date(yearOfBirth);
    }

    void setResidents(int residents) {
        this.residents = residents;
    }

    void setYearOfBirth(Date yearOfBirth) {
        this.yearOfBirth = yearOfBirth == null ? 0 : yearOfBirth.getTime();
    }
}
