/*
 * Stand-in for the unserved Icepick library: saves and restores an object's @State/@Icicle fields
 * by running the <Class>$$Icepick injectors found up its class hierarchy; a View's fields travel
 * in a saved state that wraps the View's own.
 */
package icepick;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Icepick {

    private static final Map<Class<?>, List<Injector.Object<Object>>> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        restore(target, state);
    }

    /** Returns the View's own state wrapped together with its fields. */
    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable superState) {
        final Bundle state = new Bundle();
        save(target, state);
        return new SavedState(superState != null ? superState : AbsSavedState.EMPTY_STATE, state);
    }

    /** Restores the fields from a state made by saveInstanceState and returns the View's own state. */
    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        if (!(state instanceof SavedState)) {
            return state;
        }
        restore(target, ((SavedState) state).state);
        return ((SavedState) state).getSuperState();
    }

    private static void save(Object target, Bundle state) {
        final List<Injector.Object<Object>> injectors = injectorsFor(target.getClass());
        // Ancestors' fields first, as the generated injectors do with super.save.
        for (int i = injectors.size() - 1; i >= 0; i--) {
            injectors.get(i).save(target, state);
        }
    }

    private static void restore(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        for (Injector.Object<Object> injector : injectorsFor(target.getClass())) {
            injector.restore(target, state);
        }
    }

    /**
     * The injectors of the class and its superclasses, nearest first. An injector that already
     * runs an ancestor's injector through super is not added again for that ancestor.
     */
    @SuppressWarnings("unchecked")
    private static List<Injector.Object<Object>> injectorsFor(Class<?> cls) {
        synchronized (INJECTORS) {
            List<Injector.Object<Object>> injectors = INJECTORS.get(cls);
            if (injectors != null) {
                return injectors;
            }
            injectors = new ArrayList<>();
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                final String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.")) {
                    break;
                }
                final Class<?> injectorClass;
                try {
                    injectorClass = Class.forName(name + "$$Icepick", true, c.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (covered(injectors, injectorClass)) {
                    continue;
                }
                try {
                    injectors.add((Injector.Object<Object>) injectorClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create " + injectorClass.getName(), e);
                }
            }
            INJECTORS.put(cls, injectors);
            return injectors;
        }
    }

    private static boolean covered(List<Injector.Object<Object>> injectors, Class<?> injectorClass) {
        for (Injector.Object<Object> injector : injectors) {
            if (injectorClass.isInstance(injector)) {
                return true;
            }
        }
        return false;
    }

    /** A View's own saved state plus the Bundle of its fields. */
    public static class SavedState extends View.BaseSavedState {

        final Bundle state;

        SavedState(Parcelable superState, Bundle state) {
            super(superState);
            this.state = state;
        }

        SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readBundle(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBundle(state);
        }

        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
