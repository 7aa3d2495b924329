/*
 * Persists a single JSON string in the app's default shared preferences under one fixed key, so
 * each putJson replaces the previous value.
 */
package de.meldalio.collect.android.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Caches json received from the backend {@link SettingsApi}.
 * It only holds the latest json.
 */
public class ConfigCache {

    private static final String KEY_CONFIG = "de.meldalio.collect.android.remoteconfig.config";

    /**
     * getJson returns this when nothing was stored yet, so callers parse an empty object rather
     * than null.
     */
    private static final String EMPTY_CONFIG = "{}";

    private final SharedPreferences mPreferences;

    public ConfigCache(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putJson(String json) {
        mPreferences.edit().putString(KEY_CONFIG, json).apply();
    }

    String getJson() {
        return mPreferences.getString(KEY_CONFIG, EMPTY_CONFIG);
    }
}
