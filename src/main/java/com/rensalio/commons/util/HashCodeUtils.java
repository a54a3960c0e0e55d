package com.rensalio.commons.util;

import java.util.Arrays;

public class HashCodeUtils {

    /**
     * Arrays among the values are hashed by content, to agree with equals methods that compare
     * them with Arrays.equals.
     */
    public static int hash(Object... values) {
        return Arrays.deepHashCode(values);
    }
}
