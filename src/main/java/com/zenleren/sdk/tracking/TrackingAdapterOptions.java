/*
 * Options handed to each tracking network: the SDK options plus a string-to-string plugin map. The
 * plugin map stays null until setPlugins is called.
 */
package com.zenleren.sdk.tracking;

import com.zenleren.sdk.D360Options;

import java.util.Map;

public class TrackingAdapterOptions {
    private D360Options mSdkOptions;
    private Map<String, String> mPlugins;

    public TrackingAdapterOptions(D360Options options) {
        mSdkOptions = options;
    }

    public D360Options getSdkOptions() {
        return mSdkOptions;
    }

    /**
     * Unlike setPlugins, this setter returns this for chaining.
     */
    public TrackingAdapterOptions setSdkOptions(D360Options sdkOptions) {
        mSdkOptions = sdkOptions;
        return this;
    }

    public void setPlugins(Map<String, String> plugins) {
        mPlugins = plugins;
    }

    public Map<String, String> getPlugins() {
        return mPlugins;
    }
}
