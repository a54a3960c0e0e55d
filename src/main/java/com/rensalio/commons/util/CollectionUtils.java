package com.rensalio.commons.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-tolerant collection helpers. The conversions hand back the given collection itself when it
 * already has the wanted type, so changes to the result reach the source.
 */
public class CollectionUtils {

    public static <T> List<T> asList(Collection<T> collection) {
        if (collection == null || collection instanceof List) {
            return (List<T>) collection;
        }
        return new ArrayList<>(collection);
    }

    public static <T> ArrayList<T> asArrayList(Collection<T> collection) {
        if (collection == null || collection instanceof ArrayList) {
            return (ArrayList<T>) collection;
        }
        return new ArrayList<>(collection);
    }

    /**
     * A null collection has size 0.
     */
    public static int getSize(Collection<?> collection) {
        return collection != null ? collection.size() : 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return getSize(collection) == 0;
    }
}
