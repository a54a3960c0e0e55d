/*
 * Checks that location services are on, then requests fine location permission with Dexter and
 * turns each outcome into a view call. Only a grant reaches the presenter, through
 * locationPermissionGranted, which is where wrappers start the operation that needed the
 * permission. If location services are off, no request is made and the presenter is never called
 * back.
 */
package com.rensalio.rensonshared.feature.locationpermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rensalio.rensonshared.util.PermissionUtils;

public class LocationPermissionMvpPresenterUtils {

    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    public static <V extends LocationPermissionMvpView, P extends LocationPermissionMvpPresenter<V>> void checkLocationPermission(Activity activity, P presenter) {
        if (isLocationServicesEnabled(activity)) {
            presenter.getView().showLocationServicesEnabled();
            Dexter.withActivity(activity)
                    .withPermission(LOCATION_PERMISSION)
                    .withListener(new LocationPermissionListener<>(presenter))
                    .check();
        } else {
            presenter.getView().showLocationServicesDisabled();
        }
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return PermissionUtils.isPermissionGranted(context, LOCATION_PERMISSION);
    }

    public static boolean isLocationServicesEnabled(Context context) {
        // Before API 23 (M) the check is skipped and services count as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            try {
                return android.provider.Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class LocationPermissionListener<V extends LocationPermissionMvpView, P extends LocationPermissionMvpPresenter<V>> implements PermissionListener {

        private final P presenter;

        private LocationPermissionListener(P presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            presenter.getView().showLocationPermissionDenied();
        }

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            presenter.getView().showLocationPermissionGranted();
            // The view is updated before the presenter hook runs; when the presenter is a wrapper,
            // its override starts the pending operation.
            presenter.locationPermissionGranted();
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
            // The request stays pending until the view uses the token to continue or cancel it.
            presenter.getView().showLocationPermissionRationale(token);
        }
    }
}
