/*
 * Stand-in for the unserved Lokalise SDK (strings updated from a remote service): no remote
 * strings here, so the wrapped context's own resources are handed on as they are.
 */
package co.lokalise.android.sdk.core;

import android.content.Context;
import android.content.ContextWrapper;

public class LokaliseContextWrapper extends ContextWrapper {

    public LokaliseContextWrapper(Context base) {
        super(base);
    }
}
