/*
 * Drives a room load for any rooms presenter: it shows the loading state, asks the presenter to
 * fetch, and receives the result in a callback that stores it and posts one shared runnable
 * through the UIHandler. That runnable clears the loading state and hands either the rooms or the
 * error message back to the presenter.
 */
package com.rensalio.obdenor.feature.base.rooms;

import com.rensalio.rensonshared.uihandler.UIHandler;
import com.obdenor.rensonlib.ConstellationInfo;
import com.obdenor.rensonlib.ConstellationInfoCallback;

public class RoomsMvpPresenterUtils {
    public static <V extends RoomsMvpView, P extends RoomsMvpPresenter<V>> void loadRooms(UIHandler uiHandler, P roomsPresenter) {
        roomsPresenter.getView().showLoadingRooms(true);
        // A new callback is made for each load, so result fields from an earlier load are never
        // reused.
        roomsPresenter.loadRooms(new ConstellationCallback<>(uiHandler, roomsPresenter));
    }

    private static class ConstellationCallback<V extends RoomsMvpView, P extends RoomsMvpPresenter<V>> extends ConstellationInfoCallback {
        private final UIHandler uiHandler;
        private final P presenter;
        private ConstellationInfo constellationInfo;
        private String error;
        private final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                presenter.getView().showLoadingRooms(false);
                // Only onError sets error, so a null error means the success path stored
                // constellationInfo.
                if (error == null) {
                    presenter.roomsLoaded(constellationInfo.getRoomInfo());
                } else {
                    presenter.roomsError(error);
                }
            }
        };

        private ConstellationCallback(UIHandler uiHandler, P presenter) {
            this.uiHandler = uiHandler;
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(ConstellationInfo constellationInfo) {
            uiHandler.dLog(presenter, "constellationInfo = " + constellationInfo);
            this.constellationInfo = constellationInfo;
            uiHandler.post(runnable);
        }

        @Override
        public void onError(String error) {
            uiHandler.eLog(presenter, error);
            this.error = error;
            uiHandler.post(runnable);
        }
    }
}
