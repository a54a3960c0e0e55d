/*
 * Packs the boosting flag and the room into a fragment's argument Bundle and reads them back onto
 * the fragment. Callers create the fragment through the constructor or through
 * newSettingsZoneDetailsFragment. The fragment later calls injectArguments to restore boosting and
 * room from the same keys.
 */
package com.rensalio.obdenor.feature.settings.zones.zonedetails;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ConstellationRoomInfoBundler;
import com.obdenor.rensonlib.ConstellationRoomInfo;

public final class SettingsZoneDetailsFragmentBuilder {
    private static final ConstellationRoomInfoBundler bundler = new ConstellationRoomInfoBundler();

    private final Bundle mArguments;

    public SettingsZoneDetailsFragmentBuilder(boolean boosting, ConstellationRoomInfo room) {
        mArguments = new Bundle();
        mArguments.putBoolean("boosting", boosting);
        // Stores a marker flag that injectArguments checks to learn that the room was written. The
        // room itself goes under the key room through the shared bundler.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room", true);
        bundler.put("room", room, mArguments);
    }

    public static SettingsZoneDetailsFragment newSettingsZoneDetailsFragment(boolean boosting, ConstellationRoomInfo room) {
        return new SettingsZoneDetailsFragmentBuilder(boosting, room).build();
    }

    /**
     * Throws IllegalStateException when there are no arguments, when boosting is missing, or when
     * the room marker is missing. boosting is assigned before the room marker is checked, so it
     * can be set even when the call then throws.
     */
    public static final void injectArguments(SettingsZoneDetailsFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the " + "corresponding FragmentArgs Builder? ");
        } else {
            if (!args.containsKey("boosting")) {
                throw new IllegalStateException("required argument boosting is not set");
            } else {
                target.boosting = args.getBoolean("boosting");
                if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.room")) {
                    throw new IllegalStateException("required argument room is not set");
                } else {
                    target.room = bundler.get("room", args);
                }
            }
        }
    }

    /**
     * Calling build more than once hands each fragment the same Bundle instance.
     */
    public SettingsZoneDetailsFragment build() {
        SettingsZoneDetailsFragment fragment = new SettingsZoneDetailsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Lets a caller supply an already created fragment, including a subclass, and get it back
     * typed as that subclass.
     */
    public <F extends SettingsZoneDetailsFragment> F build(F target) {
        target.setArguments(mArguments);
        return target;
    }
}
