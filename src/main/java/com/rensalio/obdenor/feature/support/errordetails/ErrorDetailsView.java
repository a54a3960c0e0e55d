/*
 * View contract joining the error details view with availability reporting, implemented by
 * ErrorDetailsFragment.
 */
package com.rensalio.obdenor.feature.support.errordetails;

import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.rensonshared.feature.errors.details.BaseErrorDetailsView;

interface ErrorDetailsView extends AvailabilityMvpView, BaseErrorDetailsView {
}
