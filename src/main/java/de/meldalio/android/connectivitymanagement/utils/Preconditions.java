/*
 * Null check that throws IllegalArgumentException, not NullPointerException, with the caller's
 * message.
 */
package de.meldalio.android.connectivitymanagement.utils;

public class Preconditions {
    public static void checkNotNull(Object object, String errorMessage) {
        if ( object == null ) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
