/*
 * Stores an Axes as four Bundle entries whose keys are the caller's key plus a fixed suffix, and
 * rebuilds it from them. For key "chart" the entries are "chartYMin", "chartYMax", "chartTitle"
 * and "chartSubtitle".
 */
package com.rensalio.obdenor.model.bundler;

import android.os.Bundle;

import com.rensalio.commons.BaseBundler;
import com.obdenor.rensonlib.Axes;

public class AxesBundler extends BaseBundler<Axes> {
    private static final String YMIN = "YMin";
    private static final String YMAX = "YMax";
    private static final String TITLE = "Title";
    private static final String SUBTITLE = "Subtitle";

    @Override
    protected Axes getFromBundle(Bundle bundle,
                                 String key) {
        // The arguments follow the Axes constructor order: ymin, ymax, title, subtitle. A missing
        // int entry reads as 0, and a missing string entry reads as null.
        Axes axes = new Axes(bundle.getInt(key + YMIN),
                             bundle.getInt(key + YMAX),
                             bundle.getString(key + TITLE),
                             bundle.getString(key + SUBTITLE)
        );
        return axes;
    }

    @Override
    protected void putInBundle(Bundle bundle,
                               String key,
                               Axes object) {
        // Each put must use the same suffix as its matching get, or the restored value silently
        // falls back to a default.
        bundle.putInt(key + YMIN, object.getYmin());
        bundle.putInt(key + YMAX, object.getYmax());
        bundle.putString(key + TITLE, object.getTitle());
        bundle.putString(key + SUBTITLE, object.getSubtitle());
    }
}
