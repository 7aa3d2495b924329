/*
 * Environment describes the host app and the SDK (package name, app id, instance id, version name
 * and code, SDK version and a plugin map) and turns them into a JSONObject. The nested Builder
 * gathers each value from the Context, the tracking options, the instance-id helper and
 * PackageManager, then chains the fluent setters. toJson() reads the values back through the
 * getters and appends one entry per plugin.
 */
package com.zenleren.sdk.tracking.d360.event.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenleren.sdk.core.Version;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.d360.AppInstanceIdHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Environment {
    private String mSdkVersion;
    private String mAppVersion;
    private int    mAppBuild;
    private String mAppStoreId;
    private String mAppInstanceId;
    private String mAppId;
    /**
     * Maps plugin names to values; each entry becomes a top-level JSON key with PREFIX_PLUGIN in
     * front.
     */
    private Map<String, String> mPlugins;

    private static final String PREFIX_PLUGIN = "plugin_";

    public String getSdkVersion() {
        return mSdkVersion;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public int getAppBuild() {
        return mAppBuild;
    }

    public String getAppStoreId() {
        return mAppStoreId;
    }

    public String getAppInstanceId() {
        return mAppInstanceId;
    }

    public String getAppId() {
        return mAppId;
    }

    public Environment setAppId(String id) {
        this.mAppId = id;
        return this;
    }

    public Environment setSdkVersion(String sdkVersion) {
        mSdkVersion = sdkVersion;
        return this;
    }

    public Environment setAppVersion(String appVersion) {
        mAppVersion = appVersion;
        return this;
    }

    public Environment setAppBuild(int appBuild) {
        mAppBuild = appBuild;
        return this;
    }

    public Environment setAppStoreId(String appStoreId) {
        mAppStoreId = appStoreId;
        return this;
    }

    public Environment setAppInstanceId(String appInstanceId) {
        mAppInstanceId = appInstanceId;
        return this;
    }

    public Map<String, String> getPlugins() {
        return mPlugins;
    }

    public Environment setPlugins(Map<String, String> plugins) {
        mPlugins = plugins;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject environment = new JSONObject();
        // put drops null values, so a missing app id or version simply omits its key. app_build is
        // a primitive and is always written, as 0 when package info was unavailable.
        environment.put("sdk_version", getSdkVersion());
        environment.put("app_version", getAppVersion());
        environment.put("app_build", getAppBuild());
        environment.put("app_store_id", getAppStoreId());
        environment.put("app_id", getAppId());
        environment.put("app_instance_id", getAppInstanceId());

        if (getPlugins() != null) {
            for (Map.Entry<String, String> plugin: getPlugins().entrySet()) {
                // The prefix keeps plugin keys apart from the fixed keys above: an entry foo
                // mapped to 1.2 is written as plugin_foo with value 1.2.
                String pluginName = String.format("%s%s", PREFIX_PLUGIN, plugin.getKey());
                environment.put(pluginName, plugin.getValue());
            }
        }

        return environment;
    }

    public static class Builder {

        private Context mContext;
        private TrackingAdapterOptions mTrackingAdapterOptions;
        private AppInstanceIdHelper mAppInstanceIdHelper;

        public Builder(Context context, TrackingAdapterOptions trackingAdapterOptions,
                       AppInstanceIdHelper appInstanceIdHelper) {
            mContext = context;
            mTrackingAdapterOptions = trackingAdapterOptions;
            mAppInstanceIdHelper = appInstanceIdHelper;
        }

        public Environment build() {

            Environment environment = new Environment();
            // The app id is null when either the options or their SDK options are missing, and its
            // key is then left out of the JSON.
            String appId = mTrackingAdapterOptions != null && mTrackingAdapterOptions.getSdkOptions() != null
                    ? mTrackingAdapterOptions.getSdkOptions().getAppId() : null;
            // The app store id is the package name. The instance-id helper is called
            // unconditionally, so it must be non-null.
            environment.setAppStoreId(mContext.getPackageName())
                    .setAppId(appId)
                    .setAppInstanceId(mAppInstanceIdHelper.getAppInstanceId())
                    .setAppVersion(obtainAppVersion(mContext))
                    .setAppBuild(obtainAppBuild(mContext))
                    .setSdkVersion(obtainSdkVersion());

            // Without options or plugins, mPlugins stays null and toJson writes no plugin keys.
            if (mTrackingAdapterOptions != null && mTrackingAdapterOptions.getPlugins() != null) {
                environment.setPlugins(mTrackingAdapterOptions.getPlugins());
            }

            return environment;
        }

        /**
         * Falls back to an empty string when the package lookup fails.
         */
        private String obtainAppVersion(Context context) {
            PackageInfo packageInfo = getPackageInfo(context);
            return (packageInfo != null) ? getPackageInfo(context).versionName : "";
        }

        private int obtainAppBuild(Context context) {
            PackageInfo packageInfo = getPackageInfo(context);
            return (packageInfo != null) ? getPackageInfo(context).versionCode : 0;
        }

        private String obtainSdkVersion() {
            return Version.get();
        }

        /**
         * Looks up the app's own package with flags 0. A NameNotFoundException is printed and
         * turned into null, which the callers map to their defaults.
         */
        private PackageInfo getPackageInfo(Context context) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }

            return packageInfo;
        }
    }
}
