/*
 * Keeps the registered tracking networks keyed by name and passes each lifecycle call and event to
 * every one of them. Networks are added with their options, then initTrackingNetwork and
 * postInitTrackingNetwork run over the map. logEvent and flushAllEvents skip any network whose
 * adapter is still null, so they only reach networks that set an adapter during init. The order
 * across networks follows HashMap iteration and is not fixed.
 */
package com.zenleren.sdk.tracking;

import android.content.Context;

import com.zenleren.sdk.D360Channel;
import com.zenleren.sdk.core.Container;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

public class TrackingNetworkController {
    private static final String LOG_PREFIX = "TrackingNetworkController";

    /**
     * Keyed by getTrackingNetworkName(), so adding a second network with the same name replaces
     * the first.
     */
    private final Map<String, AbstractTrackingNetwork> mNetworks = new HashMap<>();

    public void addTrackingNetwork(AbstractTrackingNetwork network, TrackingAdapterOptions options) {
        if (network != null) {
            if (network.getTrackingNetworkName() != null) {
                // The options passed here override whatever the network was constructed with, and
                // are set before the network is stored.
                network.setTrackingAdapterOptions(options);
                mNetworks.put(network.getTrackingNetworkName(), network);
            } else {
                D360Logger.e(
                        "[" + LOG_PREFIX + "#addTrackingNetwork()]" +
                                " Trying add tracking network without name"
                );
            }
        } else {
            D360Logger.e(
                    "[" + LOG_PREFIX + "#addTrackingNetwork()]" +
                            " Trying add null as tracking network"
            );
        }
    }

    public AbstractTrackingNetwork getTrackingNetwork(String name) {
        return mNetworks.get(name);
    }

    public void initTrackingNetwork(Context context, Container container) {
        for (Map.Entry<String, AbstractTrackingNetwork> networkEntry : mNetworks.entrySet()) {
            D360Logger.i(
                    "[" + LOG_PREFIX + "#initTrackingNetwork()]" +
                            " Starting the " + networkEntry.getKey() + " tracking network"
            );
            networkEntry.getValue().initTrackingNetwork(context, container);
        }
    }

    public void postInitTrackingNetwork() {
        for (AbstractTrackingNetwork network : mNetworks.values()) {
            network.postInitTrackingNetwork();
        }
    }

    public void logEvent(Event event) {
        for (AbstractTrackingNetwork network : mNetworks.values()) {
            // The adapter is null until the network's init sets it, so events logged before init
            // are dropped for that network.
            TrackingAdapter adapter = network.getTrackingAdapter();
            if (adapter != null) {
                adapter.logEvent(event);
            }
        }
    }

    public void flushAllEvents() {
        for (AbstractTrackingNetwork network : mNetworks.values()) {
            TrackingAdapter adapter = network.getTrackingAdapter();
            if (adapter != null) {
                adapter.flushAllEvents();
            }
        }
    }

    public void shutDownTrackingNetworks() {
        for (AbstractTrackingNetwork network : mNetworks.values()) {
            // Unlike logEvent, shutdown and updateChannel call the network itself, not its
            // adapter, so they also reach networks without an adapter.
            network.shutdown();
        }
    }

    public void updateChannel(D360Channel channel) {
        for (AbstractTrackingNetwork network : mNetworks.values()) {
            network.updateChannel(channel);
        }
    }
}
