/*
 * Token cache backed by the app's default SharedPreferences. A missing key returns the caller's
 * default.
 */
package de.meldalio.collect.android.consumer.one;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.meldalio.collect.oneclient.auth.TokenCache;

public class SharedPreferencesTokenCache implements TokenCache {

    private final SharedPreferences mSharedPreferences;

    public SharedPreferencesTokenCache(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // later getString sees the value right away.
        mSharedPreferences
                .edit()
                .putString(key, value)
                .apply();
    }
}
