/*
 * Null-tolerant emptiness checks, where null counts as empty.
 */
package de.meldalio.android.customercenter.util;

import java.util.Collection;

public class ListUtils {

    public static boolean notEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(Collection collection) {
        return !notEmpty(collection);
    }
}
