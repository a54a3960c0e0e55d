/*
 * Packs a ConstellationRoomInfo into a fragment's arguments Bundle and reads it back. The
 * constructor writes a presence flag and stores the room through ConstellationRoomInfoBundler.
 * Either build method attaches that Bundle to a new or given fragment, and injectArguments later
 * restores the fragment's room field from it. injectArguments throws IllegalStateException if the
 * fragment has no arguments or lacks the flag.
 */
package com.rensalio.obdenor.feature.settings.zones.zoneicon;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ConstellationRoomInfoBundler;
import com.obdenor.rensonlib.ConstellationRoomInfo;

public final class SettingsZoneIconFragmentBuilder {
    /**
     * Static and shared, so put in the constructor and get in injectArguments use the same
     * bundler.
     */
    private static final ConstellationRoomInfoBundler roomInfoBundler = new ConstellationRoomInfoBundler();
    private final Bundle mArguments;

    public SettingsZoneIconFragmentBuilder(ConstellationRoomInfo room) {
        mArguments = new Bundle();
        // injectArguments tests this flag key; the room itself is stored under "room".
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room", true);
        roomInfoBundler.put("room", room, mArguments);
    }

    public static SettingsZoneIconFragment newSettingsZoneIconFragment(ConstellationRoomInfo room) {
        return new SettingsZoneIconFragmentBuilder(room).build();
    }

    public static final void injectArguments(SettingsZoneIconFragment f) {
        Bundle args = f.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else {
            // Only the flag key is checked, so a Bundle that holds "room" without the flag still
            // fails here.
            if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room")) {
                throw new IllegalStateException("required argument room is not set");
            } else {
                f.room = roomInfoBundler.get("room", args);
            }
        }
    }

    public SettingsZoneIconFragment build() {
        SettingsZoneIconFragment f = new SettingsZoneIconFragment();
        f.setArguments(mArguments);
        return f;
    }

    /**
     * Lets a caller supply an existing fragment of a subclass; the result is the same instance
     * with the arguments set.
     */
    public <F extends SettingsZoneIconFragment> F build(F f) {
        f.setArguments(mArguments);
        return f;
    }
}
