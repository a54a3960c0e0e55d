/*
 * Each write has a matching read that must be called at the same position in the Parcel. Nullable
 * values carry a leading int presence flag. Enums travel as their name, and collections as a size
 * followed by the elements. Values handled by a BaseBundler are first flattened into a fresh
 * Bundle under KEY, and that Bundle is written as one Parcel entry.
 */
package com.rensalio.commons.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.BaseBundler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Null-safe Parcel reads and writes; each read must match the write at the same position.
 */
public class ParcelUtils {
    /**
     * The one key used in every bundler Bundle; each write builds its own Bundle, so entries from
     * separate values never meet.
     */
    private static final String KEY = "value";

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, although writeBoolean only ever writes 1 or 0.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static Date readDate(Parcel parcel) {
        // For null, only the 0 flag was written, so no long follows; reading the long anyway would
        // shift every later read.
        return readBoolean(parcel) ? new Date(parcel.readLong()) : null;
    }

    public static void writeDate(Parcel parcel, Date value) {
        writeBoolean(parcel, value != null);
        if (value != null) {
            parcel.writeLong(value.getTime());
        }
    }

    public static Double readDouble(Parcel parcel) {
        return readBoolean(parcel) ? parcel.readDouble() : null;
    }

    public static void writeDouble(Parcel parcel, Double value) {
        writeBoolean(parcel, value != null);
        if (value != null) {
            parcel.writeDouble(value);
        }
    }

    public static <E extends Enum<E>> E readEnum(Parcel parcel, Class<E> enumClass) {
        final String name = parcel.readString();
        // A null name means writeEnum got null; a name that is not a constant of the enum makes
        // Enum.valueOf throw IllegalArgumentException.
        return name != null ? Enum.valueOf(enumClass, name) : null;
    }

    public static <E extends Enum<E>> void writeEnum(Parcel parcel, E value) {
        parcel.writeString(value != null ? value.name() : null);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Class<T> parcelableClass) {
        return parcel.readParcelable(parcelableClass.getClassLoader());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
        parcel.writeParcelable(value, flags);
    }

    /**
     * Returns null when a null collection was written. The elements are read with the class's
     * loader, so it must be able to load them.
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> readCollection(Parcel parcel, Class<T> elementClass) {
        final int size = parcel.readInt();
        // The -1 size from writeCollection marks null, so an empty collection, written as size 0,
        // reads back as an empty list, not as null.
        if (size < 0) {
            return null;
        }
        final ArrayList<T> collection = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            collection.add((T) parcel.readValue(elementClass.getClassLoader()));
        }
        return collection;
    }

    /**
     * The elements must be of a type Parcel.writeValue accepts, e.g. Parcelable.
     */
    public static <T> void writeCollection(Parcel parcel, Collection<T> collection) {
        if (collection == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(collection.size());
        for (T value : collection) {
            parcel.writeValue(value);
        }
    }

    public static <T> Collection<T> readCollection(Parcel parcel, BaseBundler<T> bundler) {
        // The Bundle holds KEY + "Size" and the elements under "value0", "value1", and so on;
        // getCollection gives null when no size was put, as with a null collection.
        return bundler.getCollection(readBundle(parcel), KEY);
    }

    public static <T> void writeCollection(Parcel parcel, Collection<T> collection, BaseBundler<T> bundler) {
        final Bundle bundle = new Bundle();
        bundler.putCollection(bundle, KEY, collection);
        parcel.writeBundle(bundle);
    }

    public static <T> T readObject(Parcel parcel, BaseBundler<T> bundler) {
        // Null when writeObject got null, since then no presence flag was put under KEY.
        return bundler.getObject(readBundle(parcel), KEY);
    }

    public static <T> void writeObject(Parcel parcel, T value, BaseBundler<T> bundler) {
        final Bundle bundle = new Bundle();
        bundler.putObject(bundle, KEY, value);
        parcel.writeBundle(bundle);
    }

    private static Bundle readBundle(Parcel parcel) {
        // This class's loader is used to unparcel the Bundle that the writeBundle calls above
        // stored.
        return parcel.readBundle(ParcelUtils.class.getClassLoader());
    }
}
