/*
 * Presenter that receives a callback once location permission has been granted.
 */
package com.rensalio.rensonshared.feature.locationpermission;

import com.rensalio.mvp.presenter.MvpPresenter;

public interface LocationPermissionMvpPresenter<V extends LocationPermissionMvpView> extends MvpPresenter<V> {
    void locationPermissionGranted();
}
