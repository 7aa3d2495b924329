/*
 * Reports whether each of three runtime permissions (activity recognition, fine location,
 * background location) is granted. Every public check hands its permission name to one private
 * helper, which compares ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package de.meldalio.collect.android.collector.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The runtime permissions the context collector reports.
 */
public final class PermissionUtil {

    /**
     * Throws, so even a reflective call cannot create an instance of this static holder.
     */
    private PermissionUtil() {
        throw new AssertionError("No instances.");
    }

    public static boolean isActivityRecognitionGranted(Context context) {
        return isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    public static boolean isFineLocationPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isAccessBackgroundLocationGranted(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
