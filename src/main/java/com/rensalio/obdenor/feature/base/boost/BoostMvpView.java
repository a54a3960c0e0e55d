/*
 * Per-zone view calls: a loading indicator, a changing indicator, and one boosting flag shared by
 * boost and test pressure.
 */
package com.rensalio.obdenor.feature.base.boost;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BoostMvpView extends MvpView {

    void showLoadingBoostForRoomInfo(String zoneId, boolean loading);

    void showChangingBoostForRoomInfo(String zoneId, boolean changing);

    void showBoosting(String zoneId, boolean boosting);
}
