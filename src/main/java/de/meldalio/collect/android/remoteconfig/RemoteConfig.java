/*
 * Fetches SDK settings for this app name, version and OS from the backend and turns the object
 * under key "val" into a map for the caller. A successful refresh stamps the shared refresh time
 * that RemoteConfigRefreshInterceptor reads, stores the settings JSON in ConfigCache, then passes
 * the parsed map to the callback. loadFromCache parses the last stored JSON without any network
 * call.
 */
package de.meldalio.collect.android.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteConfig {

    public interface Callback {
        void onFailure();
        void onRemoteConfig(Map<String, ?> values);
    }

    /**
     * Only this member of the response body is cached and handed out; the rest of the body is
     * ignored.
     */
    private static final String KEY_SETTINGS_VALUES = "val";

    private static final Type MAP_TYPE = new TypeToken<Map<String, ?>>() {}.getType();

    private final String mAppName;

    private final String mAppVersion;

    private final String mDeviceOs;

    private final SettingsApi mSettingsApi;

    private final ConfigCache mConfigCache;

    private final Gson mGson;

    private final SharedPreferences mSharedPreferences;

    public RemoteConfig(String appName, String appVersion, String deviceOs, SettingsApi settingsApi, Context context) {
        this(appName, appVersion, deviceOs, settingsApi, new ConfigCache(context),
                PreferenceManager.getDefaultSharedPreferences(context));
    }

    RemoteConfig(String appName, String appVersion, String deviceOs, SettingsApi settingsApi,
            ConfigCache cache, SharedPreferences sharedPreferences) {
        this.mAppName = appName;
        this.mAppVersion = appVersion;
        this.mDeviceOs = deviceOs;
        this.mSettingsApi = settingsApi;
        this.mConfigCache = cache;
        this.mGson = new Gson();
        this.mSharedPreferences = sharedPreferences;
    }

    public void refresh(Callback callback) {
        mSettingsApi.requestSdkSettings(mAppName, mAppVersion, mDeviceOs).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The refresh time is written for any successful response with a body, even when
                // "val" is missing or not an object and onFailure follows, so the interceptor then
                // waits a full interval before refreshing again.
                if (response.isSuccessful() && response.body() != null) {
                    mSharedPreferences.edit()
                            .putLong(RemoteConfigRefreshInterceptor.KEY_LAST_CONFIG_REFRESH,
                                    RemoteConfigRefreshInterceptor.now())
                            .apply();
                    JsonElement settingsElement = Objects.requireNonNull(response.body()).get(KEY_SETTINGS_VALUES);
                    // The instanceof check also rejects a missing key, where get returns null, and
                    // JSON null or array values.
                    if (settingsElement instanceof JsonObject) {
                        String settingsValuesAsJson = settingsElement.toString();
                        // The cache is written before the callback runs, so a loadFromCache call
                        // made inside onRemoteConfig already sees the new values.
                        mConfigCache.putJson(settingsValuesAsJson);
                        callback.onRemoteConfig(parseValues(settingsValuesAsJson));
                    } else {
                        callback.onFailure();
                    }
                } else {
                    callback.onFailure();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFailure();
            }
        });

    }

    /**
     * With an empty cache this parses "{}" and returns an empty map.
     */
    public Map<String, ?> loadFromCache() {
        return parseValues(mConfigCache.getJson());
    }

    private Map<String, ?> parseValues(String settingsValuesAsJson) {
        return mGson.fromJson(settingsValuesAsJson, MAP_TYPE);
    }
}
