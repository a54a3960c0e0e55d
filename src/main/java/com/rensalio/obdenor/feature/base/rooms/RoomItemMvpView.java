/*
 * Base list-row widget that shows one room: it keeps the room it was last given, sets the row's
 * left image and title from it, then lets a subclass add its own details through
 * notifyDataChanged.
 */
package com.rensalio.obdenor.feature.base.rooms;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.rensalio.rensonshared.model.device.ZoneType;
import com.rensalio.rensonshared.widget.SimpleItemView;
import com.obdenor.rensonlib.ConstellationRoomInfo;

public abstract class RoomItemMvpView extends SimpleItemView {
    private ConstellationRoomInfo room;

    public RoomItemMvpView(Context context) {
        super(context);
    }

    public RoomItemMvpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomItemMvpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ConstellationRoomInfo getRoom() {
        return room;
    }

    /**
     * The room must be non-null, since its icon, type and name are read; the base image and title
     * are set before the subclass hook runs, so that hook sees a row already showing them.
     */
    void setRoom(ConstellationRoomInfo room) {
        this.room = room;
        Drawable obdenorZoneDrawable = ZoneType.fromRensonlibEquivalent(room.getIcon()).getDrawable(getContext());
        // Fall back to the drawable of the room type when the icon has none
        setLeftImage(obdenorZoneDrawable == null
                ? ZoneType.fromRensonlibEquivalent(room.getType()).getDrawable(getContext())
                : obdenorZoneDrawable);
        setTitle(room.getName());
        notifyDataChanged(room);
    }

    protected abstract void notifyDataChanged(ConstellationRoomInfo room);
}
