package de.meldalio.collect.android.collector.context;

import android.content.Context;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.models.network.NetworkType;

import io.reactivex.Observable;

/**
 * Keeps the context only to hand it to RxConnectivityManager when network type changes are
 * observed.
 */
class SeamlessApiHelper {
    private final Context mContext;

    SeamlessApiHelper(Context context) {
        mContext = context;
    }

    /**
     * Observe the network connection every time a change occurs.
     * @return changes of network connection
     */
    public Observable<NetworkType> observeNetworkType() {
        return RxConnectivityManager.observeNetworkConnectivityChanges(mContext);
    }

}
