/*
 * Static checks of the running Android API level against named releases.
 */
package de.meldalio.android.connectivitymanagement.utils;

import android.os.Build;

public final class VersionCheck {

    private VersionCheck() {
        // Throwing here stops instantiation, even through reflection.
        throw new AssertionError("No instances.");
    }

    public static boolean isAtLeastAndroidLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastAndroidMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastAndroidNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastAndroidOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroidQ() {
        // Exact match: true only on Q itself, whereas isAtLeastAndroidQ also holds on later
        // releases.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
