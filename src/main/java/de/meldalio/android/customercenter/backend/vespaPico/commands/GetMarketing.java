/*
 * Base class for the marketing fetch commands that builds a user-agent string from a build type
 * held in the app's preferences.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands;

import android.content.Context;
import android.content.SharedPreferences;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;

public abstract class GetMarketing {
    /**
     * If no value is stored, the result is "KCAPP_ANDROID"; the same happens for "default" or
     * "standard". The values "1", "2" and "3" are appended directly, so "2" gives
     * "KCAPP_ANDROID2". Any other value is upper-cased after an underscore, so "abc" gives
     * "KCAPP_ANDROID_ABC".
     */
    String getUserAgent() {
        String buildType = "standard";
        String userAgent = "";
        SharedPreferences sharedPref = App.getInstance().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String key = App.getInstance().getString(R.string.pref_key_dds_simulator_testcase);

        String persistedBuildType = sharedPref.getString(key, "default");
        if (!persistedBuildType.equals("default"))
            buildType = persistedBuildType;

        if (buildType.equals("standard"))
            userAgent = "KCAPP_ANDROID";
        else if (buildType.equals("1") | buildType.equals("2") | buildType.equals("3"))
            userAgent = "KCAPP_ANDROID" + buildType;
        else
            userAgent = "KCAPP_ANDROID_" + buildType.toUpperCase();

        return userAgent;
    }
}
