/*
 * Answers whether this app currently holds a given runtime permission, with shortcuts for coarse
 * location, fine location and network-state change.
 */
package de.meldalio.android.connectivitymanagement.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    private final Context appContext;

    public PermissionChecker(Context context) {
        // Keeping the application context avoids holding on to an activity passed in as context.
        appContext = context.getApplicationContext();
    }

    public boolean isPermissionGranted(String permission) {
        // Only PERMISSION_GRANTED yields true; a denied result yields false.
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isCoarseLocationGranted() {
        return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean isFineLocationGranted() {
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean isChangeNetworkGranted() {
        return isPermissionGranted(Manifest.permission.CHANGE_NETWORK_STATE);
    }
}
