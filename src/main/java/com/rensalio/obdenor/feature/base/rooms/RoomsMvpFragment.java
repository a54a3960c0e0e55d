/*
 * Base fragment for screens that list rooms: once its view exists it creates the adapter and lets
 * the subclass attach it to a recycler, and each showRooms call both records the rooms in the view
 * state and pushes them to the adapter.
 */
package com.rensalio.obdenor.feature.base.rooms;

import android.os.Bundle;
import android.view.View;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;

public abstract class RoomsMvpFragment<V extends RoomsMvpView, P extends BaseMvpPresenter<V>, VS extends RoomsMvpViewState<V>> extends BaseMvpViewStateFragment<V, P, VS> implements RoomsMvpView {
    private RoomsMvpAdapter roomsAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRoomsRecycler();
    }

    @Override
    public void showRooms(Collection<ConstellationRoomInfo> rooms) {
        viewState.setRooms(rooms);
        roomsAdapter.setRooms(rooms);
    }

    private void setupRoomsRecycler() {
        this.roomsAdapter = setupRoomsAdapter();
        setupRoomsRecycler(roomsAdapter);
    }

    protected abstract RoomsMvpAdapter setupRoomsAdapter();

    protected abstract void setupRoomsRecycler(RoomsMvpAdapter roomsAdapter);
}
