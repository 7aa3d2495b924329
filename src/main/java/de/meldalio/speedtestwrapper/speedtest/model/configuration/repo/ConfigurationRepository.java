/*
 * Persists the speed-test and heatmap configurations and their URLs in one private
 * SharedPreferences file, the configurations as Gson JSON and the URLs as plain strings. The store
 * methods put the default configuration, or its name, in place of a null argument and write with
 * apply(). The two config getters return the stored JSON text rather than an object and replace an
 * absent entry or the literal text "null" with the default's JSON, so callers parse the result
 * themselves.
 */
package de.meldalio.speedtestwrapper.speedtest.model.configuration.repo;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model.SpeedTestConfiguration;

public class ConfigurationRepository {

    /**
     * All four keys below share this one preferences file.
     */
    private static final String PREFS_NAME = "CONFIG_REPO";

    private static final String KEY_SPEED_TEST_CONFIG = "speedTestConfig";
    private static final String KEY_HEATMAP_CONFIG = "heatmapConfig";
    private static final String KEY_SPEED_TEST_CONFIG_URL = "speedTestConfigUrl";
    private static final String KEY_HEATMAP_CONFIG_URL = "heatmapConfigUrl";

    private final SharedPreferences mPrefs;

    private Gson mGson;

    public ConfigurationRepository(@NonNull Context context) {
        // MODE_PRIVATE limits the file to this app.
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mGson = new Gson();
    }

    public void storeSpeedTestConfig(@Nullable SpeedTestConfiguration speedTestConfig) {

        // A null argument is stored as the default, which Gson writes as
        // {"nme":"defaultCfg","val":{}}; null fields are omitted by default.
        String jsonRepresentation = mGson.toJson((speedTestConfig == null) ? SpeedTestConfiguration.getDefaultConfig() : speedTestConfig);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getter on the same preferences sees the new value.
        mPrefs.edit().putString(KEY_SPEED_TEST_CONFIG, jsonRepresentation).apply();
    }

    public void storeHeatmapConfig(@Nullable SpeedTestConfiguration heatmapConfig) {
        String jsonRepresentation = mGson.toJson((heatmapConfig == null) ? SpeedTestConfiguration.getDefaultConfig() : heatmapConfig);
        mPrefs.edit().putString(KEY_HEATMAP_CONFIG, jsonRepresentation).apply();
    }

    public void storeSpeedTestConfigUrl(@Nullable String speedTestConfigUrl) {
        // A null URL is stored as the default configuration's name, "defaultCfg".
        mPrefs.edit().putString(KEY_SPEED_TEST_CONFIG_URL, (speedTestConfigUrl == null) ? SpeedTestConfiguration.getDefaultConfig().getName() : speedTestConfigUrl).apply();
    }

    public void storeHeatmapConfigUrl(@Nullable String heatmapConfigUrl) {
        mPrefs.edit().putString(KEY_HEATMAP_CONFIG_URL, (heatmapConfigUrl == null) ? SpeedTestConfiguration.getDefaultConfig().getName() : heatmapConfigUrl).apply();
    }

    @NonNull
    public String getSpeedTestConfig() {
        String jsonConfig = mPrefs.getString(KEY_SPEED_TEST_CONFIG, mGson.toJson(SpeedTestConfiguration.getDefaultConfig()));

        // The literal text "null", which is how Gson writes a null value, is treated like a
        // missing entry and answered with the default JSON.
        if (jsonConfig != null) return jsonConfig.equals("null") ? mGson.toJson(SpeedTestConfiguration.getDefaultConfig()) : jsonConfig;
        else return mGson.toJson(SpeedTestConfiguration.getDefaultConfig());
    }

    @NonNull
    public String getHeatmapConfig() {
        String jsonConfig = mPrefs.getString(KEY_HEATMAP_CONFIG, mGson.toJson(SpeedTestConfiguration.getDefaultConfig()));

        // Same fallback rules as getSpeedTestConfig, applied to the heatmap key.
        if (jsonConfig != null) return jsonConfig.equals("null") ? mGson.toJson(SpeedTestConfiguration.getDefaultConfig()) : jsonConfig;
        else return mGson.toJson(SpeedTestConfiguration.getDefaultConfig());
    }

    @NonNull
    public String getSpeedTestConfigUrl() {
        // The fallback is the plain name, the same form that the store method writes.
        String speedTestConfigUrl = mPrefs.getString(KEY_SPEED_TEST_CONFIG_URL, SpeedTestConfiguration.getDefaultConfig().getName());

        // Stored text other than "null" is returned as it is; "null" is answered with the name
        // serialized by Gson, which wraps it in JSON quotes as "\"defaultCfg\"".
        if (speedTestConfigUrl != null) return speedTestConfigUrl.equals("null") ? mGson.toJson(SpeedTestConfiguration.getDefaultConfig().getName()) : speedTestConfigUrl;
        else return mGson.toJson(SpeedTestConfiguration.getDefaultConfig());
    }

    @NonNull
    public String getHeatmapConfigUrl() {
        // The fallback here is also the plain name, as in getSpeedTestConfigUrl.
        String heatmapConfigUrl = mPrefs.getString(KEY_HEATMAP_CONFIG_URL, SpeedTestConfiguration.getDefaultConfig().getName());

        // Same branches as getSpeedTestConfigUrl, applied to the heatmap URL key.
        if (heatmapConfigUrl != null) return heatmapConfigUrl.equals("null") ? mGson.toJson(SpeedTestConfiguration.getDefaultConfig().getName()) : heatmapConfigUrl;
        else return mGson.toJson(SpeedTestConfiguration.getDefaultConfig());
    }
}
