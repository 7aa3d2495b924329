/*
 * Reads the active network from the connectivity service and reduces it to WIFI, CELLULAR or
 * UNKNOWN, either once or as an Observable that reads it again on each connectivity broadcast. It
 * also maps a telephony data network type to a cellular generation number: 0, or 2 to 5.
 * getNetworkType is the shared path: the change stream and the roaming check both call it, so its
 * handling of disconnected or other network types holds for them too.
 */
package de.meldalio.collect.android.collector.common.rx;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import de.meldalio.android.connectivitymanagement.common.RxBroadcastReceiver;
import de.meldalio.collect.models.network.NetworkType;

import io.reactivex.Observable;

/**
 * The collectors' view of the connectivity service: the current network type and its changes.
 */
public final class RxConnectivityManager {

    /** Cellular generations as the speed-test environment and the classifier read them. */
    private static final int CELLULAR_UNKNOWN = 0;
    private static final int CELLULAR_2G = 2;
    private static final int CELLULAR_3G = 3;
    private static final int CELLULAR_4G = 4;
    private static final int CELLULAR_5G = 5;

    private RxConnectivityManager() {
        throw new AssertionError("No instances.");
    }

    /**
     * A missing service, no active network or a network that is not connected all give UNKNOWN.
     * Only TYPE_WIFI and TYPE_MOBILE are told apart, so ethernet, for example, also ends in
     * UNKNOWN.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.UNKNOWN;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.CELLULAR;
        }
        return NetworkType.UNKNOWN;
    }

    /**
     * Emits the current network type on subscribe and again on each connectivity broadcast.
     */
    public static Observable<NetworkType> observeNetworkConnectivityChanges(Context context) {
        // defer builds a new receiver for each subscriber and reads the starting type at subscribe
        // time, not when the Observable is created; startWith puts that reading ahead of the
        // broadcast values. Each broadcast reads the whole state again instead of parsing the
        // intent, so the same type can be emitted twice in a row.
        return Observable.defer(() -> RxBroadcastReceiver
                .create(context.getApplicationContext(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .map(intent -> getNetworkType(context))
                .startWith(getNetworkType(context)));
    }

    /**
     * True when the device is roaming and the test would run on cellular.
     */
    public static boolean isRoamingWhileCellular(Context context, boolean roaming, NetworkType networkType) {
        // UNKNOWN is treated as not given and replaced by a fresh reading. For example,
        // roaming=true with UNKNOWN while the device is on a mobile network yields true.
        NetworkType type = networkType == NetworkType.UNKNOWN ? getNetworkType(context) : networkType;
        return roaming && type == NetworkType.CELLULAR;
    }

    public static int getCellularConnectionType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the result is 0 (CELLULAR_UNKNOWN).
        return telephonyManager == null ? CELLULAR_UNKNOWN : mapCellularConnectionType(telephonyManager.getDataNetworkType());
    }

    /**
     * IWLAN counts as 4G here. Any code not listed, including NETWORK_TYPE_UNKNOWN, gives 0.
     */
    public static int mapCellularConnectionType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return CELLULAR_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return CELLULAR_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return CELLULAR_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return CELLULAR_5G;
            default:
                return CELLULAR_UNKNOWN;
        }
    }
}
