/*
 * Looks up this app's own PackageInfo with no extra flags.
 */
package de.meldalio.android.customercenter.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's package info (version name and code).
 */
public class PackageInfoUtil {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is expected to exist; the checked exception becomes an
            // unchecked one so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
