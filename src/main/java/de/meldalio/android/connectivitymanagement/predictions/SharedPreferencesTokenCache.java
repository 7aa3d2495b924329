/*
 * Stores OneClient auth tokens as strings in the app's default SharedPreferences.
 */
package de.meldalio.android.connectivitymanagement.predictions;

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

		// apply writes to disk in the background, while getString sees the new in-memory value
		// right away.
		mSharedPreferences.edit().putString(key, value).apply();
	}
}
