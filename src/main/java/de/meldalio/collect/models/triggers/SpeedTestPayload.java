/*
 * Pairs a network type with a speed-test result of any type T.
 */
package de.meldalio.collect.models.triggers;

import de.meldalio.collect.models.network.NetworkType;

public class SpeedTestPayload<T> {

    private final NetworkType mNetworkType;
    private final T mPayload;

    public SpeedTestPayload(NetworkType type,
                            T payload) {
        // A null type is replaced by NetworkType.UNKNOWN, so getNetworkType() never returns null.
        this.mNetworkType = type == null ? NetworkType.UNKNOWN : type;
        this.mPayload = payload;
    }

    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    /**
     * Declared as Object, so callers cast the result back to T.
     */
    public Object getPayload() {
        return mPayload;
    }
}
