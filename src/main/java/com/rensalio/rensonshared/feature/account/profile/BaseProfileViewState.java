/*
 * Keeps the profile field values across view recreation and replays them onto a newly attached
 * view through showProfileField.
 */
package com.rensalio.rensonshared.feature.account.profile;

import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.model.account.ProfileField;
import com.rensalio.rensonshared.model.bundler.ProfileFieldValuesBundler;

import icepick.State;

import java.util.Map;
import java.util.TreeMap;

public abstract class BaseProfileViewState<V extends BaseProfileView> extends BaseMvpViewState<V> {

    /**
     * TreeMap orders the enum keys by declaration order, so apply replays fields in that order; a
     * second value for one field replaces the first.
     */
    @State(ProfileFieldValuesBundler.class)
    Map<ProfileField, Object> profileFieldValues = new TreeMap<>();

    @Override
    public void apply(V view, boolean retained) {
        for (ProfileField profileField : profileFieldValues.keySet()) {
            view.showProfileField(profileField, profileFieldValues.get(profileField));
        }
    }

    void setProfileFieldValue(ProfileField profileField, Object value) {
        profileFieldValues.put(profileField, value);
    }
}
