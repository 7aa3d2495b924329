/*
 * Base class for a tracking network that the controller stores by name. Subclasses supply the name
 * and the init, post-init, shutdown and channel-update steps. This class holds the options and the
 * adapter that receives events. The adapter stays null until a subclass sets it, so callers check
 * it before logging.
 */
package com.zenleren.sdk.tracking;

import android.content.Context;

import com.zenleren.sdk.D360Channel;
import com.zenleren.sdk.core.Container;

public abstract class AbstractTrackingNetwork {
    private TrackingAdapter mTrackingAdapter;
    private TrackingAdapterOptions mTrackingAdapterOptions;

    public AbstractTrackingNetwork(TrackingAdapterOptions trackingAdapterOptions) {
        mTrackingAdapterOptions = trackingAdapterOptions;
    }

    public TrackingAdapter getTrackingAdapter() {
        return mTrackingAdapter;
    }

    /**
     * Returns this so calls can be chained. The D360 subclass calls it at the end of its init.
     */
    public AbstractTrackingNetwork setTrackingAdapter(TrackingAdapter TrackingAdapter) {
        mTrackingAdapter = TrackingAdapter;
        return this;
    }

    public TrackingAdapterOptions getTrackingAdapterOptions() {
        return mTrackingAdapterOptions;
    }

    public AbstractTrackingNetwork setTrackingAdapterOptions(TrackingAdapterOptions options) {
        mTrackingAdapterOptions = options;
        return this;
    }

    public abstract String getTrackingNetworkName();
    public abstract void initTrackingNetwork(Context context, Container container);
    public abstract void postInitTrackingNetwork();
    public abstract void shutdown();
    public abstract void updateChannel(D360Channel channel);
}
