/*
 * Builds DetailsFragment instances whose argument Bundle carries a required pollution-level name
 * and zone id, plus an optional time-span name and zone history, and later copies those arguments
 * back onto the fragment's fields in injectArguments. The constructor writes the required strings,
 * the chained setters add optional entries, and build attaches the Bundle through setArguments.
 * Zone history is written through a ZoneHistoryBundler, with a boolean marker key recording that
 * it was set. injectArguments only decodes the history when that marker is true.
 */
package com.rensalio.obdenor.feature.home.details;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ZoneHistoryBundler;
import com.obdenor.rensonlib.ZoneHistory;

public final class DetailsFragmentBuilder {
    /**
     * One bundler instance, created in the static block, serves every builder and every
     * injectArguments call.
     */
    private static final ZoneHistoryBundler zoneHistoryBundler;

    /**
     * Each build call passes this same Bundle object to setArguments, so entries added after a
     * build also land in the Bundle given to that fragment.
     */
    private final Bundle mArguments = new Bundle();

    static {
        zoneHistoryBundler = new ZoneHistoryBundler();
    }

    /**
     * @param pollutionLevelEnumName required field
     * @param zoneId required field
     */
    public static DetailsFragment newDetailsFragment(String pollutionLevelEnumName, String zoneId) {
        // Shortcut for the case with no optional arguments.
        return new DetailsFragmentBuilder(pollutionLevelEnumName, zoneId).build();
    }

    /**
     * @param pollutionLevelEnumName required field
     * @param zoneId required field
     */
    public DetailsFragmentBuilder(String pollutionLevelEnumName, String zoneId) {
        mArguments.putString("pollutionLevelEnumName", pollutionLevelEnumName);
        mArguments.putString("zoneId", zoneId);
    }

    public DetailsFragmentBuilder historyTimeSpanEnumName(String historyTimeSpanEnumName) {
        mArguments.putString("historyTimeSpanEnumName", historyTimeSpanEnumName);
        return this;
    }

    public DetailsFragmentBuilder zoneHistory(ZoneHistory zoneHistory) {
        // getBoolean returns false for an absent key, so fragments built without zoneHistory skip
        // the bundler in injectArguments.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.zoneHistory", true);
        zoneHistoryBundler.put("zoneHistory", zoneHistory, mArguments);
        return this;
    }

    @SuppressWarnings({"unused", "UnnecessaryLocalVariable", "CastCanBeRemovedNarrowingVariableType", "ConstantConditions"})
    public static final void injectArguments(DetailsFragment target) {
        Bundle args;
        args = target.getArguments();
        // A fragment created without a Bundle fails here before any field is touched.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // When the key is absent the fragment's field keeps whatever value it already holds.
        if (args != null && args.containsKey("historyTimeSpanEnumName")) {
            target.historyTimeSpanEnumName = args.getString("historyTimeSpanEnumName");
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.zoneHistory")) {
            target.zoneHistory = zoneHistoryBundler.get("zoneHistory", args);
        }
        // The check tests the key, not the value: a builder given a null zoneId still stores the
        // key, so this passes and the field becomes null.
        if (!args.containsKey("zoneId")) {
            throw new IllegalStateException("required argument zoneId is not set");
        }
        target.zoneId = args.getString("zoneId");
        if (!args.containsKey("pollutionLevelEnumName")) {
            throw new IllegalStateException("required argument pollutionLevelEnumName is not set");
        }
        target.pollutionLevelEnumName = args.getString("pollutionLevelEnumName");
    }

    public DetailsFragment build() {
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Lets a caller supply its own DetailsFragment subclass instance instead of a plain new
     * DetailsFragment.
     */
    public <F extends DetailsFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
