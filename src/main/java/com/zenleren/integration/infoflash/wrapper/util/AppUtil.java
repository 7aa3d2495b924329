package com.zenleren.integration.infoflash.wrapper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.util.Date;

/**
 * Small helpers shared by the InfoFlash services and the soft opt-in screens.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * A PendingIntent request code derived from the given time, so that alarms for different times
     * don't replace each other.
     */
    public static int createRequestCode(Date date) {
        return (int) (date.getTime() % Integer.MAX_VALUE);
    }

    /**
     * Whether the app may draw over other apps (always true before Android 6).
     */
    public static boolean hasOverlayPermissionGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The intent of MIUI's per-app permission editor for this app; only some devices resolve it.
     */
    public static Intent miuiAppPermissionsEditorIntent(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        return intent;
    }
}
