/*
 * Static helpers for network state, installed apps, launching apps or URLs, the soft keyboard,
 * restarting the app, deleting files and reading strings. Each works on the Context or Activity it
 * is given, except getStringResource, which uses the application context.
 */
package de.meldalio.android.magentaservice.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.util.ShareUtil;

import java.io.File;

/**
 * Small Android helpers of the help module.
 */
public class AndroidUtil {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // Flags 0 asks for no extra package details; only whether NameNotFoundException is
            // thrown matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the app, or opens its store page when it isn't installed. */
    public static void openApp(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package isn't installed or has no launcher activity; both cases go to the
        // store page.
        if (intent == null) {
            openAppInPlayStore(packageName, context);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openAppInPlayStore(String packageName, Context context) {
        ShareUtil.openAppStore(context, packageName);
    }

    public static void openUrlInSystemBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing without a view, since the call needs that view's window token.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Starts the app's launcher activity afresh and closes the given one. */
    public static void RestartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK allows starting from outside the task, and CLEAR_TOP removes activities
            // above the launcher activity if it is already running there.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Runs even without a launch intent, so the given activity closes either way.
        activity.finish();
    }

    public static void deleteRecursive(File fileOrDirectory) {
        // Children are deleted first, since File.delete fails on a non-empty directory; listFiles
        // gives null for a plain file, which ends the recursion, and the results of delete are
        // ignored.
        File[] children = fileOrDirectory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public static String getStringResource(int resId) {
        return App.getModule().getAppContext().getString(resId);
    }
}
