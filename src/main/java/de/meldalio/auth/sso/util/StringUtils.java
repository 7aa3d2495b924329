package de.meldalio.auth.sso.util;

/**
 * String helper methods.
 */
public class StringUtils {
    /**
     * Checks that a string is null or empty
     *
     * @param value the string to verify
     * @return true when given string is null or empty
     */
    public static boolean isEmpty(String value) {
        // A string of only whitespace is not empty here, e.g. " " returns false.
        return value == null || value.length() == 0;
    }

}
