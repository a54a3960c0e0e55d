/*
 * Lists what the presenter can ask the profile screen to show: the selectable profiles, the
 * current profile and pollution level, and a zone updated after a profile change.
 */
package com.rensalio.obdenor.feature.home.profile;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpView;
import com.obdenor.rensonlib.PollutionLevel;
import com.obdenor.rensonlib.ProfileType;
import com.obdenor.rensonlib.Zone;

import java.util.Collection;

interface VentilationProfileView extends ApiErrorMvpView {

	void showProfileTypes(Collection<ProfileType> collection);

	void showProfileType(ProfileType profileType);

	void showPollutionLevel(PollutionLevel pollutionLevel);

	void showProfileTypeUpdated(Zone zone);
}
