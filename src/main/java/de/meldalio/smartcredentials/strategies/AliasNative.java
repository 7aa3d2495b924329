/*
 * Builds names that start with a prefix from a native library, which is loaded once when the class
 * initializes.
 */
package de.meldalio.smartcredentials.strategies;

public class AliasNative {

    private static boolean libraryLoaded = false;

    static {
        System.loadLibrary("alias");
        libraryLoaded = true;
    }

    public static String prefixWithAlias(String postfix) {
        // If the flag is false, the prefix is empty and the postfix comes back unchanged.
        return (libraryLoaded ? alias() : "") + postfix;
    }

    public static native String alias();

}
