/*
 * Stand-in for the unserved Icepick library: a custom way of putting a field's value into the
 * saved-state Bundle and reading it back (named by @State(SomeBundler.class)).
 */
package icepick;

import android.os.Bundle;

public interface Bundler<T> {

    void put(String key, T value, Bundle state);

    T get(String key, Bundle state);
}
