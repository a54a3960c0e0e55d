/*
 * Contract for a presenter that both sends per-zone boost and test-pressure requests and receives
 * their outcomes. BoostMvpPresenterUtils calls the request methods with its own callbacks, and
 * those callbacks update the view first and then report back through the loaded and error methods
 * below.
 */
package com.rensalio.obdenor.feature.base.boost;

import com.rensalio.mvp.presenter.MvpPresenter;
import com.obdenor.rensonlib.BoostForRoomCallback;
import com.obdenor.rensonlib.BoostForRoomInfo;
import com.obdenor.rensonlib.TestPressureForRoomCallback;
import com.obdenor.rensonlib.TestPressureForRoomInfo;

public interface BoostMvpPresenter<V extends BoostMvpView> extends MvpPresenter<V> {

    void getBoostForRoomInfo(String zoneId, BoostForRoomCallback callback);

    void getTestPressureRoomInfo(String zoneId, TestPressureForRoomCallback callback);

    void startBoostForRoom(String zoneId, int fanSpeed, int minutes, BoostForRoomCallback callback);

    void startTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback);

    void stopBoostForRoom(String zoneId, BoostForRoomCallback callback);

    void stopTestPressureForRoom(String zoneId, TestPressureForRoomCallback callback);

    void boostForRoomInfoLoaded(String zoneId,
                                BoostForRoomInfo boostForRoomInfo);

    void testPressureForRoomInfoLoaded(String zoneId,
                                       TestPressureForRoomInfo testPressureForRoomInfo);

    /**
     * loadBoostForRoomInfoError serves failed reads of both boost and test pressure.
     * changeBoostForRoomInfoError serves failed starts and stops of both.
     */
    void loadBoostForRoomInfoError(String zoneId, String error);

    void changeBoostForRoomInfoError(String zoneId, String error);
}
