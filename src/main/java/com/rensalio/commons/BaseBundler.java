package com.rensalio.commons;

import android.content.Intent;
import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler;

import java.util.ArrayList;
import java.util.Collection;

import icepick.Bundler;

/**
 * Flattens one object, or a collection of them, into a Bundle under a key prefix; subclasses
 * store the fields under the prefix plus their own suffixes. It serves as the Icepick bundler of
 * {@code @State(XBundler.class)} fields and as the FragmentArgs bundler of the generated builders.
 * <p>
 * An object puts a presence flag under the bare key, so a null object puts nothing and reads back
 * as null. A collection puts its size under key + "Size" and element i under the prefix key + i,
 * so prefix "s" gives elements "s0", "s1", … A collection wrapper that stores the whole collection
 * under its own key therefore never clashes with the flag.
 */
public abstract class BaseBundler<T> implements Bundler<T>, ArgsBundler<T> {
    private static final String SIZE = "Size";

    protected abstract T getFromBundle(Bundle bundle, String key);

    protected abstract void putInBundle(Bundle bundle, String key, T value);

    @Override
    public void put(String key, T value, Bundle bundle) {
        putObject(bundle, key, value);
    }

    @Override
    public T get(String key, Bundle bundle) {
        return getObject(bundle, key);
    }

    public T getObject(Bundle bundle, String key) {
        return bundle.getBoolean(key) ? getFromBundle(bundle, key) : null;
    }

    public void putObject(Bundle bundle, String key, T value) {
        if (value != null) {
            bundle.putBoolean(key, true);
            putInBundle(bundle, key, value);
        }
    }

    /**
     * Reads the Bundle extra that {@link #putObject(Intent, String, Object)} put under the key;
     * null when the intent has no such extra.
     */
    public T getObject(Intent intent, String key) {
        final Bundle bundle = intent.getBundleExtra(key);
        return bundle != null ? getObject(bundle, key) : null;
    }

    /**
     * Puts the object as one Bundle extra under the key, so hasExtra(key) tells whether it is
     * there. A null object removes the extra.
     */
    public Intent putObject(Intent intent, String key, T value) {
        if (value == null) {
            intent.removeExtra(key);
        } else {
            final Bundle bundle = new Bundle();
            putObject(bundle, key, value);
            intent.putExtra(key, bundle);
        }
        return intent;
    }

    /**
     * Returns null when no collection was put under the key.
     */
    public Collection<T> getCollection(Bundle bundle, String key) {
        if (!bundle.containsKey(key + SIZE)) {
            return null;
        }
        final int size = bundle.getInt(key + SIZE);
        final ArrayList<T> collection = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            collection.add(getObject(bundle, key + i));
        }
        return collection;
    }

    public void putCollection(Bundle bundle, String key, Collection<T> collection) {
        if (collection != null) {
            bundle.putInt(key + SIZE, collection.size());
            int i = 0;
            for (T value : collection) {
                putObject(bundle, key + i++, value);
            }
        }
    }
}
