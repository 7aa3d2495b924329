/*
 * Answers cellular questions by combining two platform services fetched once in the constructor.
 * ConnectivityManager supplies network lists, types and subtypes, and TelephonyManager supplies
 * operator names. A subtype passes through getMobileConnectionType and then
 * mapConnectionTypeToCoexistence to become a Coexistence value. The class keeps no mutable state,
 * so each call reads the current platform state afresh.
 */
package de.meldalio.android.connectivitymanagement.cellular;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.connection.model.MobileDetails;
import de.meldalio.android.connectivitymanagement.utils.NetworkUtil;
import de.meldalio.collect.models.records.kpi.Coexistence;
import de.meldalio.collect.models.records.kpi.ConnectionType;

public final class CellularControllerImpl implements CellularController {

    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    public CellularControllerImpl(Context context) {
        // The connectivity service comes from the application context via RxConnectivityManager,
        // while the telephony service comes from the context exactly as passed in.
        connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Maps one ConnectionType constant to the Coexistence constant of the same generation; any
     * constant not listed, for example a non-cellular type, falls to NONE.
     */
    private static Coexistence mapConnectionTypeToCoexistence(ConnectionType connectionType) {
        switch (connectionType){
            case TWO_G:
                return Coexistence.TWO_G;
            case THREE_G:
                return Coexistence.THREE_G;
            case FOUR_G:
                return Coexistence.FOUR_G;
            case FIVE_G:
                return Coexistence.FIVE_G;
            case UNKNOWN:
                return Coexistence.UNKNOWN;
            default:
                return Coexistence.NONE;
        }
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        return this.connectivityManager;
    }


    @Override
    public boolean isCurrentNetworkMobile() {
        return isCurrentNetworkMobile(true);
    }

    @Override
    public boolean isCurrentNetworkMobile(boolean shouldBeConnected) {
        // A null active network, as in airplane mode, makes the whole expression false before any
        // other check runs.
        NetworkInfo currentNetwork = connectivityManager.getActiveNetworkInfo();
        // Example: the active network is mobile but still connecting; with shouldBeConnected true
        // the result is false, with false it is true.
        return
                currentNetwork != null &&
                (!shouldBeConnected || currentNetwork.isConnected()) &&
                currentNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public MobileDetails getCurrentMobileDetails() {
        // Returns on the first mobile entry found, even if it is not connected; the operator names
        // come from TelephonyManager and not from that network, and only the subtype is taken from
        // it.
        for ( Network network : connectivityManager.getAllNetworks() ) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if ( networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ) {
                return new MobileDetails(
                        telephonyManager.getNetworkOperatorName(),
                        telephonyManager.getSimOperatorName(),
                        networkInfo.getSubtype()
                );
            }
        }
        // No mobile network among all known networks, so callers must handle null.
        return null;
    }

    @Override
    public ConnectionType getMobileConnectionType(int subType) {
        // network classes: 1 = 2G, 2 = 3G, 3 = 4G
        switch (NetworkUtil.getNetworkClass(subType)){
            // Example: a subtype whose NetworkUtil class is 2 yields THREE_G.
            case 1:
                return ConnectionType.TWO_G;
            case 2:
                return ConnectionType.THREE_G;
            case 3:
                return ConnectionType.FOUR_G;
            // Any class other than 1, 2 or 3, including 0, ends here, so this method never returns
            // FIVE_G.
            default:
                return ConnectionType.UNKNOWN;
        }
    }

    @Override
    public String getNetworkOperatorName() {
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public Coexistence getMobileCoexistence() {
        // Uses the older array API, which lists networks by type, rather than the Network objects
        // used in getCurrentMobileDetails.
        NetworkInfo[] allNetworkInfos = connectivityManager.getAllNetworkInfo();
        NetworkInfo mobileNetworkInfo = null;
        for (NetworkInfo info:allNetworkInfos) {
            if(info.getType() == ConnectivityManager.TYPE_MOBILE){
                // There is no break, so when several mobile entries exist the last one in the
                // array wins.
                mobileNetworkInfo = info;
            }
        }

        if(mobileNetworkInfo == null){
            // No mobile entry at all is reported as NONE, which is distinct from UNKNOWN for a
            // mobile network of unrecognised class.
            return Coexistence.NONE;
        }

        // Example: a subtype of class 3 gives FOUR_G, which maps to Coexistence.FOUR_G.
        return mapConnectionTypeToCoexistence(getMobileConnectionType(mobileNetworkInfo.getSubtype()));
    }
}
