/*
 * Stand-in for the unserved Icepick library: the base of the generated <Class>$$Icepick
 * injectors, and the Helper they read and write the state Bundle through, every key prefixed with
 * the injector's base key.
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Injector {

    /** Saves and restores the state fields of a T; the top of every injector chain does nothing. */
    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {

        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        public long getLong(Bundle state, String key) {
            return state.getLong(baseKey + key);
        }

        public void putLong(Bundle state, String key, long value) {
            state.putLong(baseKey + key, value);
        }

        public double getDouble(Bundle state, String key) {
            return state.getDouble(baseKey + key);
        }

        public void putDouble(Bundle state, String key, double value) {
            state.putDouble(baseKey + key, value);
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(baseKey + key, value);
        }

        public boolean[] getBooleanArray(Bundle state, String key) {
            return state.getBooleanArray(baseKey + key);
        }

        public void putBooleanArray(Bundle state, String key, boolean[] value) {
            state.putBooleanArray(baseKey + key, value);
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(baseKey + key, value);
        }

        public CharSequence getCharSequence(Bundle state, String key) {
            return state.getCharSequence(baseKey + key);
        }

        public void putCharSequence(Bundle state, String key, CharSequence value) {
            state.putCharSequence(baseKey + key, value);
        }

        public Bundle getBundle(Bundle state, String key) {
            return state.getBundle(baseKey + key);
        }

        public void putBundle(Bundle state, String key, Bundle value) {
            state.putBundle(baseKey + key, value);
        }

        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.getParcelable(baseKey + key);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(baseKey + key, value);
        }

        public <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle state, String key) {
            return state.getParcelableArrayList(baseKey + key);
        }

        public void putParcelableArrayList(Bundle state, String key, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(baseKey + key, value);
        }

        @SuppressWarnings("unchecked")
        public <T extends Serializable> T getSerializable(Bundle state, String key) {
            return (T) state.getSerializable(baseKey + key);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(baseKey + key, value);
        }

        public ArrayList<Integer> getIntegerArrayList(Bundle state, String key) {
            return state.getIntegerArrayList(baseKey + key);
        }

        public void putIntegerArrayList(Bundle state, String key, ArrayList<Integer> value) {
            state.putIntegerArrayList(baseKey + key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T getWithBundler(Bundle state, String key) {
            return ((Bundler<T>) bundlers.get(key)).get(baseKey + key, state);
        }

        @SuppressWarnings("unchecked")
        public <T> void putWithBundler(Bundle state, String key, T value) {
            ((Bundler<T>) bundlers.get(key)).put(baseKey + key, value, state);
        }
    }
}
