/*
 * RecyclerView adapter base for room lists. setRooms replaces the list and redraws all rows, and
 * each bind first hands the room to the row view, then calls the subclass hook. Clicks travel from
 * the holder's bound onClick to an adapter-owned RoomItemListener, which forwards to whatever
 * external listener is set at that moment, so the listener can be set or swapped after rows exist.
 */
package com.rensalio.obdenor.feature.base.rooms;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.obdenor.rensonlib.ConstellationRoomInfo;

import java.util.Collection;
import java.util.List;

public abstract class RoomsMvpAdapter<V extends RoomItemMvpView> extends RecyclerView.Adapter<RoomsMvpAdapter.ItemViewHolder<V>> {
    /**
     * Null until setRooms is first called; getItemCount goes through CollectionUtils.getSize
     * rather than calling size() directly.
     */
    protected List<ConstellationRoomInfo> rooms;
    private RoomItemViewListener<V> roomItemViewListener;

    @Override
    public final int getItemCount() {
        return CollectionUtils.getSize(rooms);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder<V> holder, int position) {
        ConstellationRoomInfo room = getItem(position);
        holder.getRoomItemView().setRoom(room);
        onBindViewHolder(holder.getRoomItemView(), room);
    }

    @Override
    public final ItemViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder<V> itemViewHolder = onCreateViewHolder(parent);
        itemViewHolder.setRoomItemViewListener(new RoomItemListener());
        return itemViewHolder;
    }

    public void setRoomItemViewListener(RoomItemViewListener<V> roomItemViewListener) {
        this.roomItemViewListener = roomItemViewListener;
    }

    void setRooms(Collection<ConstellationRoomInfo> rooms) {
        this.rooms = CollectionUtils.asList(rooms);
        this.notifyDataSetChanged();
    }

    private ConstellationRoomInfo getItem(int position) {
        return rooms.get(position);
    }

    protected abstract ItemViewHolder<V> onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(V roomItemView, ConstellationRoomInfo room);

    private class RoomItemListener implements RoomItemViewListener<V> {
        @Override
        public void onRoomClick(V roomItemView, ConstellationRoomInfo room) {
            if (roomItemViewListener != null) {
                roomItemViewListener.onRoomClick(roomItemView, room);
            }
        }
    }

    public interface RoomItemViewListener<V extends RoomItemMvpView> {
        void onRoomClick(V roomItemView, ConstellationRoomInfo room);
    }

    public static abstract class ItemViewHolder<V extends RoomItemMvpView> extends RecyclerView.ViewHolder {
        private RoomItemViewListener<V> roomItemViewListener;

        protected ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected abstract V getRoomItemView();

        private void setRoomItemViewListener(RoomItemViewListener<V> roomItemViewListener) {
            this.roomItemViewListener = roomItemViewListener;
        }

        @OnClick
        void onClick(View view) {
            // Reports the room most recently passed to setRoom on this holder's row view, which
            // follows the holder as it is rebound.
            roomItemViewListener.onRoomClick(getRoomItemView(), getRoomItemView().getRoom());
        }
    }
}
