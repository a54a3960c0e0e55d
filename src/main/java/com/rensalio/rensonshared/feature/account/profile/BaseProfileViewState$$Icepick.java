/*
 * Saves and restores BaseProfileViewState's profileFieldValues map in a Bundle through
 * ProfileFieldValuesBundler, under a key prefixed with this class's name. Restore does nothing
 * when the bundle is null; save calls the parent first, while restore calls it last.
 */
package com.rensalio.rensonshared.feature.account.profile;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.ProfileFieldValuesBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseProfileViewState$$Icepick<T extends BaseProfileViewState> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

    static {
        BUNDLERS.put("profileFieldValues", new ProfileFieldValuesBundler());
    }

    private static final Injector.Helper H = new Injector.Helper("com.rensalio.rensonshared.feature.account.profile.BaseProfileViewState$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        if (state == null) return;
        // Raw cast, since the bundler hands back an untyped value.
        target.profileFieldValues = (Map) H.getWithBundler(state, "profileFieldValues");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putWithBundler(state, "profileFieldValues", target.profileFieldValues);
    }
}
