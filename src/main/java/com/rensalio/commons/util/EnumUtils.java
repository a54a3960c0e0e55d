package com.rensalio.commons.util;

import android.os.Bundle;

/**
 * Keeps an enum in a Bundle by its constant name; null puts no name and reads back as null.
 */
public class EnumUtils {

    public static <E extends Enum<E>> E get(Bundle bundle, String key, Class<E> enumClass) {
        final String name = bundle.getString(key);
        return name != null ? Enum.valueOf(enumClass, name) : null;
    }

    public static <E extends Enum<E>> void put(Bundle bundle, String key, E value) {
        bundle.putString(key, value != null ? value.name() : null);
    }
}
