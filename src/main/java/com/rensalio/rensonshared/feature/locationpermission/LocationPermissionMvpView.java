package com.rensalio.rensonshared.feature.locationpermission;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.karumi.dexter.PermissionToken;

/**
 * <p>
 * Contains the view callbacks invoked by a {@link LocationPermissionMvpPresenter}.
 */
public interface LocationPermissionMvpView extends MvpView {

    void showLocationServicesEnabled();

    void showLocationServicesDisabled();

    void showLocationPermissionGranted();

    void showLocationPermissionDenied();

    /**
     * The token belongs to the pending permission request. The view continues or cancels it.
     */
    void showLocationPermissionRationale(PermissionToken token);
}
