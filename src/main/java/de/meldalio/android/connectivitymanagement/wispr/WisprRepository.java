/*
 * Stores the WISPr logoff URL under a single key in the app's default SharedPreferences; reading
 * it before anything was saved gives an empty string.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import timber.log.Timber;

/**
 * Small repository for WISPr related storing of internal variables
 */
class WisprRepository {

    private static final String LOGOUT_URL = "logout_url";

    private final SharedPreferences sharedPreferences;

    WisprRepository(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    void saveWisprLogOffUrl(String url) {
        Timber.tag("WISPR").d("Saving logOff url: %s", url);
        // apply writes to disk in the background, but the new value is visible to
        // getWisprLogOffUrl at once.
        sharedPreferences.edit().putString(LOGOUT_URL, url).apply();
    }

    String getWisprLogOffUrl() {
        return sharedPreferences.getString(LOGOUT_URL, "");
    }

}
