/*
 * Reads and writes string and boolean values in the private "AppPreferences" SharedPreferences
 * file, resolving each key name from a string resource id through the application context. The
 * setters use commit(), which writes synchronously and blocks the calling thread until the write
 * finishes.
 */
package de.meldalio.android.customercenter.util;

import android.content.Context;
import android.content.SharedPreferences;

import de.meldalio.android.customercenter.App;

public class DeveloperPreferenceUtil {

    /**
     * A missing key returns defaultValue, and a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getDeveloperPreferenceString(int key, String defaultValue) {
        String preferenceName = App.getModule().getAppContext().getString(key);
        return getPreferences().getString(preferenceName, defaultValue);
    }

    public static void setDeveloperPreferenceString(int key, String value) {
        String preferenceName = App.getModule().getAppContext().getString(key);
        getPreferences().edit().putString(preferenceName, value).commit();
    }

    public static boolean getDeveloperPreferenceBoolean(int key, boolean defaultValue) {
        String preferenceName = App.getModule().getAppContext().getString(key);
        return getPreferences().getBoolean(preferenceName, defaultValue);
    }

    public static void setDeveloperPreferenceBoolean(int key, boolean value) {
        String preferenceName = App.getModule().getAppContext().getString(key);
        getPreferences().edit().putBoolean(preferenceName, value).commit();
    }

    private static SharedPreferences getPreferences() {
        return App.getModule().getAppContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

}
