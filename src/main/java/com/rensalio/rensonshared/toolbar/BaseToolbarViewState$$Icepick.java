/*
 * Writes and reads the toolbar view state's fields in a Bundle, each under a key prefixed with
 * this class's full name through the shared helper. save stores the parent's fields first and then
 * its own, while restore assigns its own fields and then lets the parent restore. A restore reads
 * every field, so values set on the target before the call are replaced.
 */
package com.rensalio.rensonshared.toolbar;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseToolbarViewState$$Icepick<T extends BaseToolbarViewState> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.rensalio.rensonshared.toolbar.BaseToolbarViewState$$Icepick.", BUNDLERS);
    public void restore(T target, Bundle state) {
        // With a null Bundle the target keeps its current values, including the empty lists set at
        // construction.
        if (state == null) return;
        target.actions = H.getIntegerArrayList(state, "actions");
        target.backgroundColor = H.getInt(state, "backgroundColor");
        target.foregroundColor = H.getInt(state, "foregroundColor");
        target.menu = H.getInt(state, "menu");
        target.navigationTypeEnumName = H.getString(state, "navigationTypeEnumName");
        target.overflowActions = H.getIntegerArrayList(state, "overflowActions");
        target.title = H.getString(state, "title");
        // The parent restores after this class's fields, mirroring save, which calls the parent
        // first.
        super.restore(target, state);
    }

    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putIntegerArrayList(state, "actions", target.actions);
        H.putInt(state, "backgroundColor", target.backgroundColor);
        H.putInt(state, "foregroundColor", target.foregroundColor);
        H.putInt(state, "menu", target.menu);
        H.putString(state, "navigationTypeEnumName", target.navigationTypeEnumName);
        H.putIntegerArrayList(state, "overflowActions", target.overflowActions);
        H.putString(state, "title", target.title);
    }

}
