/*
 * Saves and restores DetailsViewState's zoneHistory and historyTimeSpan in a Bundle, on top of the
 * fields its parent class handles. zoneHistory goes through the ZoneHistoryBundler registered
 * under its name in BUNDLERS. historyTimeSpan is stored as a Serializable. The helper H prefixes
 * each key with the class-name string passed to it.
 */
package com.rensalio.obdenor.feature.home.details;

import android.os.Bundle;

import com.rensalio.obdenor.feature.base.apierror.ApiErrorMvpViewState$$Icepick;
import com.rensalio.obdenor.model.bundler.ZoneHistoryBundler;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.ZoneHistory;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public class DetailsViewState$$Icepick<T extends DetailsViewState> extends ApiErrorMvpViewState$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("com.rensalio.obdenor.feature.home.details.DetailsViewState$$Icepick.", BUNDLERS);
    static {
        // The map key must match the name used in putWithBundler and getWithBundler, or the helper
        // cannot find the bundler.
        BUNDLERS.put("zoneHistory", new ZoneHistoryBundler());
    }

    @Override public void restore(T target, Bundle state) {
        // With no saved state, neither this class nor its parent touches the target, so
        // historyTimeSpan keeps its DAY default.
        if (state == null) return;
        target.zoneHistory = (ZoneHistory) H.getWithBundler(state, "zoneHistory");
        target.historyTimeSpan = (HistoryTimeSpan) H.getSerializable(state, "historyTimeSpan");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putWithBundler(state, "zoneHistory", target.zoneHistory);
        H.putSerializable(state, "historyTimeSpan", target.historyTimeSpan);
    }
}
